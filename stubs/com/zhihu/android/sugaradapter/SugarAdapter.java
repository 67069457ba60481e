// Stand-in for com.zhihu.android.sugaradapter (not served): a RecyclerView adapter that picks, for each
// item, the first added holder whose data type is the item's class, else the first whose type accepts it,
// and inflates that holder's layout.
package com.zhihu.android.sugaradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class SugarAdapter extends RecyclerView.Adapter<SugarHolder> {

    private static final class Entry {
        final Class<? extends SugarHolder> holder;
        final Class<?> dataType;
        final SugarHolder.OnSugarHolderCreatedListener listener;

        Entry(Class<? extends SugarHolder> holder, SugarHolder.OnSugarHolderCreatedListener listener) {
            this.holder = holder;
            this.listener = listener;
            this.dataType = dataTypeOf(holder);
        }
    }

    public static final class Builder {
        private final List<?> list;
        private final List<Entry> entries = new ArrayList<>();

        private Builder(List<?> list) {
            this.list = list;
        }

        public static Builder with(@NonNull List<?> list) {
            return new Builder(list);
        }

        public <SH extends SugarHolder> Builder add(@NonNull Class<SH> holder) {
            entries.add(new Entry(holder, null));
            return this;
        }

        public <SH extends SugarHolder> Builder add(@NonNull Class<SH> holder,
                SugarHolder.OnSugarHolderCreatedListener<SH> listener) {
            entries.add(new Entry(holder, listener));
            return this;
        }

        public SugarAdapter build() {
            return new SugarAdapter(list, entries);
        }
    }

    private final List<?> list;
    private final List<Entry> entries;

    private SugarAdapter(List<?> list, List<Entry> entries) {
        this.list = list;
        this.entries = entries;
    }

    @NonNull
    public List<?> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).dataType == item.getClass()) {
                return i;
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).dataType.isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("no holder for " + item.getClass().getName());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public SugarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Entry entry = entries.get(viewType);
        int layout = ContainerDelegateImpl.layoutOf(parent.getContext(), entry.holder);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            SugarHolder holder = entry.holder.getConstructor(View.class).newInstance(view);
            if (entry.listener != null) {
                entry.listener.onSugarHolderCreated(holder);
            }
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull SugarHolder holder, int position) {
        holder.bind(this, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static Class<?> dataTypeOf(Class<?> holder) {
        for (Class<?> c = holder; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == SugarHolder.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return Object.class;
    }
}
