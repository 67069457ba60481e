package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallback {

    void onSwiped(RecyclerView.ViewHolder viewHolder, boolean instant);

    boolean canSwipeAt(int position);

    void onItemMoved(int fromPosition, int toPosition);

    boolean isSwipeEnabled();
}
