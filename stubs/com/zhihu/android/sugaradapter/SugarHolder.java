// Stand-in for com.zhihu.android.sugaradapter (not served): the members the app's holders call.
package com.zhihu.android.sugaradapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a view; bind stores the adapter and item before calling onBindData, and the helpers go
 * through itemView's context.
 */
public abstract class SugarHolder<T> extends RecyclerView.ViewHolder {

    public interface OnSugarHolderCreatedListener<SH extends SugarHolder> {
        void onSugarHolderCreated(@NonNull SH holder);
    }

    private T data;
    private SugarAdapter adapter;

    public SugarHolder(@NonNull View view) {
        super(view);
    }

    void bind(SugarAdapter adapter, T data) {
        this.adapter = adapter;
        this.data = data;
        onBindData(data);
    }

    protected abstract void onBindData(@NonNull T data);

    public T getData() {
        return data;
    }

    public SugarAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public Context getContext() {
        return itemView.getContext();
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    @NonNull
    public String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }
}
