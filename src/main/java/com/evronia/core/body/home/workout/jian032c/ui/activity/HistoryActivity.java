/*
 * Shows a two-page pager in which page 0 holds an AchievementsFragment and page 1 a
 * JourneyFragment, with the achievements and journey text views acting as tabs. A tap on a tab
 * moves the pager, and the pager's onPageSelected callback then swaps the tabs' colors and
 * backgrounds. Because of this, the styling follows the page whether it changes by tap or by
 * swipe. The back view and system back both end in onBackPressed, which also calls the AdHelper
 * forwarding callback. Each onResume asks the PermissionFlow controller for the display
 * permission.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.fragment.AchievementsFragment;
import com.evronia.core.body.home.workout.jian032c.ui.fragment.JourneyFragment;

import app.check.PermissionFlow;
import app.check.PermissionConstants;
import app.ui.statusbar.StatusBarUtil;
import app.util7.AdHelper;

public class HistoryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
  /**
   * Built at field initialization with this activity and the DISPLAY option, then reused for the
   * request made on every resume.
   */
  public PermissionFlow mCommonPermissionController =
      new PermissionFlow(this, PermissionConstants.RequestOptions.DISPLAY);

  private void handleDisplayPermission() {
    mCommonPermissionController.requestPermission();
  }

  public TextView achievements;
  public TextView journey;
  public View view;
  public TextView title;

  public ViewPager viewpager;

  @Override public void onBackPressed() {
    super.onBackPressed();
    AdHelper.ForwardingCallback.onBack();
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageSelected(int position) {
    // The tab of the current page gets white text on the cornered drawable; the other tab gets
    // main-colored text on a white background.
    if (position == 0) {
      journey.setTextColor(getResources().getColor(R.color.main));
      achievements.setTextColor(getResources().getColor(android.R.color.white));
      achievements.setBackgroundResource(R.drawable.drawable_rectangle_cornered);
      journey.setBackgroundResource(R.color.white);
    } else {
      journey.setTextColor(getResources().getColor(android.R.color.white));
      achievements.setTextColor(getResources().getColor(R.color.main));
      journey.setBackgroundResource(R.drawable.drawable_rectangle_cornered);
      achievements.setBackgroundResource(R.color.white);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

  @Override public void onClick(View v) {
    // The ids map to the same indices as getItem, 0 for achievements and 1 for journey; clicks
    // from any other view are ignored.
    switch (v.getId()) {
      case R.id.achievements:
        viewpager.setCurrentItem(0, true);
        break;
      case R.id.journey:
        viewpager.setCurrentItem(1, true);
        break;
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_statistics);
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      changeStatusBarTranslucent();
      StatusBarUtil.setLightStatusBar(this.getWindow(), true);
    }
    view = findViewById(R.id.back);
    title = findViewById(R.id.title);
    achievements = findViewById(R.id.achievements);
    achievements.setOnClickListener(this);
    journey = findViewById(R.id.journey);
    journey.setOnClickListener(this);
    viewpager = findViewById(R.id.viewpager);
    view.setOnClickListener(v -> onBackPressed());
    // The page count is fixed at 2, and every index other than 0 gives a JourneyFragment;
    // fragments are created only when the pager asks for them.
    FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override public int getCount() {
        return 2;
      }

      @NonNull @Override public Fragment getItem(int i) {
        if (i == 0) {
          return new AchievementsFragment();
        } else {
          return new JourneyFragment();
        }
      }
    };
    viewpager.setAdapter(adapter);
    viewpager.addOnPageChangeListener(this);
    // The pager already starts at page 0, so this call does not fire onPageSelected, and the first
    // tab styling comes from the layout.
    viewpager.setCurrentItem(0);
  }

  @Override public void onResume() {
    super.onResume();
    // The permission request repeats on every resume, including each return to this screen.
    handleDisplayPermission();
  }
}
