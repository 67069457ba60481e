// Stand-in for the holder-to-layout table that the library's annotation processor generates from @Layout.
package com.zhihu.android.sugaradapter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

final class ContainerDelegateImpl {

    private static final Map<String, String> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("AchievementBadgesHolder", "item_achievement_badges");
        LAYOUTS.put("AchievementCardHolder", "item_achievement_card");
        LAYOUTS.put("AchievementReportHolder", "item_achievement_report");
        LAYOUTS.put("AchievementSpaceHolder", "item_achievement_space");
        LAYOUTS.put("InstructionHolder", "item_instruction_card");
        LAYOUTS.put("JourneyCalendarHolder", "item_calendar");
        LAYOUTS.put("JourneyDateHolder", "item_journey_date");
        LAYOUTS.put("JourneyTrainingHolder", "item_journey_training");
        LAYOUTS.put("MoreMenuHolder", "item_more_menu");
        LAYOUTS.put("PermissionEntityHolder", "item_permission");
        LAYOUTS.put("ProjectHeaderHolder", "item_project_header");
        LAYOUTS.put("ProjectHolder", "item_project");
        LAYOUTS.put("ProjectSortHolder", "item_project_sort");
        LAYOUTS.put("ProjectSortTitleHolder", "item_project_sort_title");
        LAYOUTS.put("ProjectTrainingHolder", "item_project_training");
        LAYOUTS.put("SettingWorkoutHolder", "item_workout_setting_card");
        LAYOUTS.put("SettingWorkoutItemHolder", "item_workout_setting_option");
        LAYOUTS.put("WorkoutDefaultHolder", "item_default_mode");
        LAYOUTS.put("WorkoutSettingHolder", "item_workout_setting");
    }

    private ContainerDelegateImpl() {
    }

    static int layoutOf(Context context, Class<?> holder) {
        String name = LAYOUTS.get(holder.getSimpleName());
        if (name == null) {
            throw new IllegalStateException("no layout for " + holder.getName());
        }
        // Looks the layout up by resource name at run time, so an unknown name yields 0 and
        // inflation fails; the library's generated table holds the int layout IDs given to @Layout
        // instead.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
