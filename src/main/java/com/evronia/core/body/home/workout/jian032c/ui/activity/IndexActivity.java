/*
 * Lets the user reorder the actions of one training and save that order. onCreate takes the
 * Training from the launching intent and fills mMirror with a placeholder at index 0 for the title
 * row, followed by one Session per action. The SugarAdapter shows these entries with the title and
 * action holders. Drag events from SortableItemTouchHelper reach the mDelegate callbacks, whose
 * onItemMoved passes positions to moveItem, which reorders mMirror and notifies the adapter. The
 * save button reads the action ids back from mMirror in their current order and writes them to the
 * matching training in the database and in TrainSession, then posts a ResultSlot event and closes
 * the screen.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.holder.ProjectSortHolder;
import com.evronia.core.body.home.workout.jian032c.ui.holder.ProjectSortTitleHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.FooterDecoration;
import com.evronia.core.body.home.workout.jian032c.ui.widget.sortable.SortableItemTouchHelper;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.StringDecoder;
import app.display.Session;
import com.evronia.core.body.home.workout.jian032c.base.text.TextConverter;
import com.evronia.core.body.home.workout.jian032c.common.support.StringHelper;
import app.util5.StringFormatter;
import app.swipe.SwipeCallback;
import app.anim.ResourceReader;
import app.util7.AppExecutors;
import app.util7.TrainSession;
import app.util7.AppUtils;
import app.state.ResultSlot;
import app.nav.Navigator;
import app.ui.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class IndexActivity extends BaseActivity {
  public SugarAdapter adapter;

  public View back;
  public Bundle savedState;
  public TextView title;
  public LinearLayoutManager layoutManager;
  public RecyclerView recycler;

  public Context appContext = BaseApp.getInstance();
  public Context hostContext = BaseApp.getInstance();

  public Object currentItem;

  /**
   * Filled on save with the Session actions and their ids, in displayed order.
   */
  public ArrayList<Actions> sortedActions;
  public ArrayList<String> sortedNames;

  public String defaultText = StringDecoder.decode("");

  public ArrayList<Actions> sourceActions;
  public List<String> actionNames;

  public String extraText = StringDecoder.decode("");
  public String caption = StringDecoder.decode("");

  public RecyclerView.ViewHolder selectedHolder;

  public boolean enabled = false;

  public double weight = 185.0D;

  public boolean visible = false;

  public int level = 226;

  public boolean isSelected;

  public String message = StringDecoder.decode("");

  public boolean loaded = false;

  public boolean dirty = false;

  //用以记录拖拽的位置
  public int fromPosition;
  public int toPosition;
  public int toPositionValue;

  public List<Actions> actionList;

  /**
   * Copies each action's id, in iteration order, into a new list. That same list instance is
   * stored in actionNames before it is filled, so actionNames ends up holding the returned ids,
   * and sourceActions holds the given items.
   */
  private List<String> getActionListString(ArrayList<Actions> items) {
    sourceActions = items;
    ArrayList<String> actionListString = new ArrayList<>();

    (new StringHelper()).parseIntOrDefault(StringDecoder.decode(""), 23);
    actionNames = actionListString;

    String testString = (new StringHelper()).toEmptyString(StringDecoder.decode(""));
    String logString = StringDecoder.decode("") + testString;

    Iterator<Actions> iterator = sourceActions.iterator();
    while (iterator.hasNext()) {
      Actions action = iterator.next();

      String reply1 = (new StringFormatter()).formatPercent(69.0D, 246);
      String logString1 = StringDecoder.decode("") + reply1;

      actionListString.add(action.getActionId());
    }
    return actionListString;
  }

  public int endPosition;
  public int startPosition;

  /**
   * Callbacks that SortableItemTouchHelper invokes; they keep drag state in the activity's fields
   * and route moves to moveItem.
   */
  public SwipeCallback mDelegate = new SwipeCallback() {
    //实现是否支持长按拖动，默认true
    public boolean isLongPressDragEnabled() {
      return isSwipeEnabled();
    }

    //返回true表示item支持拖动。提供 position 参数，可以根据位置判断该条目是否可以拖动。
    @Override
    public boolean canSwipeAt(int position) {
      boolean clean = false;
      // The queried position is recorded in fromPosition before answering, and the answer comes
      // from isPositionMovable, which returns false for every position.
      fromPosition = position;
      clean = isPositionMovable(fromPosition);
      return clean;
    }

    public final boolean isPositionMovable(int position) {
      return false;
    }

    @Override
    public final boolean isSwipeEnabled() {
      return true;
    }


    //选中时抬高item并上移，取消选中时恢复
    @Override
    public void onSwiped(RecyclerView.ViewHolder actionStateIdle, boolean clearView) {
      selectedHolder = actionStateIdle;
      isSelected = clearView;
      if (isSelected) {
        // The layout params object taken from the view is changed and set back, so the view is
        // laid out again with the new margin; -4dp is converted to pixels and truncated to int.
        ViewCompat.setElevation(selectedHolder.itemView, 10);
        selectedParams = (ViewGroup.MarginLayoutParams) selectedHolder.itemView.getLayoutParams();
        selectedParams.topMargin = (int) -AppUtils.dpToPx(4.0F);
        selectedHolder.itemView.setLayoutParams(selectedParams);
      } else {
        ViewCompat.setElevation(selectedHolder.itemView, 0);
        normalParams = (ViewGroup.MarginLayoutParams) selectedHolder.itemView.getLayoutParams();
        normalParams.topMargin = 0;
        selectedHolder.itemView.setLayoutParams(normalParams);
      }
    }

    //当拖动时回调的方法，
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
      // The source index is stored in the activity's toPosition field and the target index in
      // toPositionValue, and moveItem is then called with both.
      IndexActivity.this.toPosition = fromPosition;
      toPositionValue = toPosition;
      moveItem(IndexActivity.this.toPosition, toPositionValue);
    }
  };

  public SortableItemTouchHelper<ProjectSortHolder> sortableHelper;

  public ViewGroup.MarginLayoutParams selectedParams;

  public TextView save;

  //逐个交换mMirror中的条目，再通知adapter移动
  public void moveItem(int fromPosition, int toPosition) {
    startPosition = fromPosition;
    endPosition = toPosition;

    String testString = (new StringFormatter()).formatPercent(69.0D, 246);
    String logString = StringDecoder.decode("") + testString;
    // Moving from 1 to 3 in [T, A, B, C] swaps (1,2) then (2,3), giving [T, B, C, A]: the moved
    // entry lands at 3 and the entries between shift one place toward the start. Moving toward the
    // start runs the mirrored loop, and equal positions swap nothing but still notify.
    if (startPosition < endPosition) {
      String dataString = (new ResourceReader()).readRawResource(BaseApp.getInstance(), 256);
      String logString1 = StringDecoder.decode("") + dataString;
      for (int i = startPosition; i < endPosition; i++) {
        Collections.swap(mMirror, i, i + 1);
      }
    } else {
      for (int i = startPosition; i > endPosition; i--) {
        Collections.swap(mMirror, i, i - 1);
      }
    }
    // The adapter is told about a single move from the start to the end position, which matches
    // the net effect of the adjacent swaps.
    adapter.notifyItemMoved(startPosition, endPosition);
  }

  public ArrayList<Training> allTrainings;

  public float factor = 117.0F;

  /**
   * Entries backing the list: index 0 is a plain Object for the title row, and the entries after
   * it are Sessions, as filled in onCreate; save skips anything that is not a Session.
   */
  public ArrayList<Object> mMirror = new ArrayList<>();

  public Intent extraIntent = new Intent();

  public ItemTouchHelper itemTouchHelper;

  public float offset = 75.0F;

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  public ViewGroup.MarginLayoutParams normalParams;
  public Context viewContext = BaseApp.getInstance();
  public Context serviceContext = BaseApp.getInstance();
  public Context uiContext = BaseApp.getInstance();
  public Context dataContext = BaseApp.getInstance();

  @Override public void onCreate(Bundle savedInstanceState) {
    savedState = savedInstanceState;

    String testString = (new StringFormatter()).replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    String logString = StringDecoder.decode("") + testString;

    // Passing zero for both animations before super.onCreate turns off the enter transition.
    overridePendingTransition(0, 0);

    super.onCreate(savedState);
    setContentView(R.layout.activity_index);

    (new ResourceReader()).isAllowed(StringDecoder.decode(""));

    String dataString1 = (new TextConverter()).convert(StringDecoder.decode(""));
    String logString1 = StringDecoder.decode("") + dataString1;

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      changeStatusBarTranslucent();
      StatusBarUtil.setLightStatusBar(getWindow(), true);

      (new StringHelper()).parseIntOrDefault(StringDecoder.decode(""), 23);
    }

    // The intent extra is cast to Training, so an extra of any other type throws
    // ClassCastException here.
    mTraining = (Training) Navigator.getExtra(getIntent());

    // Clearing before adding keeps the placeholder at index 0 and the actions from index 1, in the
    // order getActions returns them.
    mMirror.clear();
    mMirror.add(new Object());

    actionList = TrainSession.ActionQuery.getActions(mTraining);
    Iterator<Actions> iterator = actionList.iterator();
    while (iterator.hasNext()) {
      Actions action = iterator.next();
      mMirror.add(new Session(action, mTraining));
    }

    back = findViewById(R.id.back);
    title = findViewById(R.id.title);
    save = findViewById(R.id.save);
    recycler = findViewById(R.id.recycler_view);

    back.setOnClickListener(v -> onBackPressed());

    adapter = SugarAdapter.Builder.with(mMirror)
        .add(ProjectSortTitleHolder.class)
        .add(ProjectSortHolder.class)
        .build();

    layoutManager = new LinearLayoutManager(AppUtils.getAppContext());

    recycler.setLayoutManager(layoutManager);
    recycler.addItemDecoration(new FooterDecoration(AppUtils.dpToPx(16.0F), 1, -AppUtils.dpToPx(12.0F), AppUtils.dpToPx(24.0F)));
    recycler.setAdapter(adapter);

    //拖拽排序需要ItemTouchHelper
    sortableHelper = new SortableItemTouchHelper<>(mDelegate);
    // The sortable helper wraps mDelegate, and the ItemTouchHelper attached to the recycler feeds
    // it touch events.
    itemTouchHelper = new ItemTouchHelper(sortableHelper);
    itemTouchHelper.attachToRecyclerView(recycler);
    adapter.notifyDataSetChanged();

    // Saving runs on the background executor because it reads and updates the database.
    save.setOnClickListener(v -> AppExecutors.getBackgroundExecutor().execute(() -> {
      sortedActions = new ArrayList<>();
      sortedNames = new ArrayList<>();

      // Only Session entries are collected, so the placeholder is skipped and the ids follow the
      // order left by moveItem.
      for (int i = 0; i < mMirror.size(); i++) {
        currentItem = mMirror.get(i);
        if (currentItem instanceof Session) {
          sortedActions.add(((Session) currentItem).actions);
          sortedNames.add(((Session) currentItem).actions.getActionId());
        }
      }

      allTrainings = AppDatabase.Companion.getInstance().getTrainings();

      for (Training it : allTrainings) {
        // The first training whose action matches ignoring case is updated in the database and in
        // TrainSession, a ResultSlot event is posted, and the search stops; finish runs whether or
        // not a match was found.
        if (mTraining.getAction().equalsIgnoreCase(it.getAction())) {
          it.setActionList(sortedNames);
          AppDatabase.Companion.getInstance().trainingDao().update(it);
          TrainSession.ActionQuery.updateTraining(it);
          EventBus.getDefault()
              .post(new ResultSlot());
          break;
        }
      }

      finish();
    }));
  }

  public Training mTraining;

  public Intent resultIntent = new Intent();
  public String label = StringDecoder.decode("");

  public int capacity = 248;
  public int threshold = 185;
  public Context workContext = BaseApp.getInstance();
  public Context mainContext = BaseApp.getInstance();
}
