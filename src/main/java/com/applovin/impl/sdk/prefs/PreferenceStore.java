package com.applovin.impl.sdk.prefs;

import text.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.task.RunnableTask;
import com.applovin.impl.sdk.task.TaskType;
import com.applovin.impl.sdk.utils.AndroidUtils;

import java.util.Set;

public final class PreferenceStore {

    public final SharedPreferences prefs;

    public static SharedPreferences defaultPrefs;
    public static AppSdk sdk;

    public PreferenceStore(final AppSdk instance) {
        prefs = AppSdk.getContext().getSharedPreferences(StringDecoder.decode("") + instance.getPreferencesSuffix(), Context.MODE_PRIVATE);

        if (!instance.isSecondaryInstance()) {
            sdk = instance;
        }
    }

    // region Accessors

    /**
     * 将给定的值存储在给定的键中。
     *
     * @param key   Key to store with. 用来存储的key
     * @param value Value to store. 要存储的值
     * @param <T>   Value Type. 值的类型
     */
    public <T> void put(final PreferenceKey<T> key, @Nullable final T value) {
        putTo(key, value, prefs);
    }

    /**
     * Retrieves a value from the given Key OR Fallback to a Default Provided 从给定的key或回退到提供默认值中检索值
     *
     * @param key          The Key to retrieve. 检索的键
     * @param defaultValue A default value to fallback to. 回退到的默认值
     * @param <T>          Value Type. 值的类型
     * @return Resulting value. 返回的值
     */
    @Nullable
    public <T> T get(final PreferenceKey<T> key, @Nullable final T defaultValue) {
        return getFrom(key, defaultValue, prefs);
    }

    // endregion

    // region Store Accessors

    /**
     * Stores a Value within a given SharedPreferences Key using the given editor, without committing it.
     * 使用给定的编辑器存储值，不提交
     *
     * @param key                             The Key to Store the Value 存储值的key
     * @param fallbackValue                   The Value to store 要存储的值
     * @param <T>                             Value Type.
     * @param fallbackValueSetNoWaitContainer An SharedPreferences.Editor Instance to use 使用SharedPreferences.Editor实例
     */
    public <T> void putWithEditor(final String key, @Nullable final T fallbackValue, final SharedPreferences.Editor fallbackValueSetNoWaitContainer) {
        putValue(key, fallbackValue, null, fallbackValueSetNoWaitContainer);
    }

    /**
     * Gets a Locked Down SharedPreferences and Gets a Value From Given it.
     * This Method also provides an option to use default value if such was provided.
     *
     * @param key          The Key Represented with the Value.
     * @param defaultValue The Default Value to use OR null.
     * @param that         SharedPreferences Instance to use.
     * @param <T>          Value Type.
     * @return The Value Found OR a default one if one was present.
     */
    @Nullable
    public <T> T getFrom(final PreferenceKey<T> key, @Nullable final T defaultValue, final SharedPreferences that) {
        return readValue(key.getName(), defaultValue, key.getValueType(), that);
    }

    /**
     * 检索给定的SharedPreferences的偏好
     *
     * @param key     偏好键
     * @param context 尝试获取SP的上下文
     */
    @Nullable
    public static <T> T getFromContext(final PreferenceKey<T> key, @Nullable final T defaultValue, final Context context) {
        return readValue(key.getName(), defaultValue, key.getValueType(), getDefaultPreferences(context));
    }

    /**
     * Puts a Value at a Given SharedPreferences Key. 放置一个值在给定的SharedPreferences Key中
     *
     * @param key   The Key to Place the value at. 放置值的key
     * @param value The Value to place. 要放置的值
     * @param that  The SharedPreferences Instance to use. 使用SharedPreferences实例
     * @param <T>   Value Type. 值的类型
     */
    public <T> void putTo(final PreferenceKey<T> key, @Nullable final T value, final SharedPreferences that) {
        putIn(key.getName(), value, that);
    }

    /**
     * Puts a new Value at a Given SharedPreferences Key. 放置一个值在给定的SharedPreferences Key中
     *
     * @param key   The Key to Place the Value at. 放置值的key
     * @param value The Value to place. 要放置的值
     * @param that  The SharedPreferences Instance to use. 使用SharedPreferences实例
     * @param <T>   ValueType. 值的类型
     */
    public <T> void putIn(final String key, @Nullable final T value, final SharedPreferences that) {
        putValue(key, value, that, null);
    }

    /**
     * 将新的SharedPreferences存储在默认的Shared Pref File中。
     *
     * @param key     偏好键
     * @param value   偏好值
     * @param context 尝试放置SP的上下文
     */
    public static <T> void putInContext(final PreferenceKey<T> key, @Nullable final T value, final Context context) {
        putValue(key.getName(), value, getDefaultPreferences(context), null);
    }

    // endregion

    // region Type Dependent Static Utils

    /**
     * Changes the Value of a SharedPreferences key. 更改共享的首选项密钥的值
     *
     * @param key                             Key to place the value at. 放置值的key
     * @param value                           Value to place. 要放置的值
     * @param that                            SharedPreferences Instance to work upon. 使在SharedPreferences实例上工作
     * @param fallbackValueSetNoWaitContainer Editor to use; if null, a new one is created from that and the edit is applied.
     *                                        要使用的编辑器；为空时从that创建并提交修改
     */
    public static <T> void putValue(final String key, @Nullable final T value, final SharedPreferences that, final SharedPreferences.Editor fallbackValueSetNoWaitContainer) {
        final boolean isFallback = fallbackValueSetNoWaitContainer != null;

        final SharedPreferences.Editor mutator = isFallback ? fallbackValueSetNoWaitContainer : that.edit();

        boolean valueCheck = true;

        if (value != null) {
            if (value instanceof Boolean) {
                mutator.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                mutator.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                mutator.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                mutator.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                mutator.putLong(key, Double.doubleToRawLongBits((Double) value));
            } else if (value instanceof String) {
                mutator.putString(key, (String) value);
            } else if (value instanceof Set) {
                mutator.putStringSet(key, (Set) value);
            } else {
                Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + value);
                valueCheck = false;
            }
        } else {
            mutator.remove(key);
        }

        if (valueCheck && !isFallback) {
            applyEdit(mutator);
        }
    }

    /**
     * Gets the sharedPreferences Value or uses specified default value. 获取sharedPreferences或使用指定的默认值更改值
     *
     * @param key          The Key to Retrieve 传递的key检索。
     * @param defaultValue Default Value that has to be used. 必须使用的默认值。
     * @param valueType    Class Type of the value that has been previously put. 以前放置的值的类类型。
     * @param that         SharedPreferences Instance to Acquire Data. 用于获取数据以实例化sharedPreferences。
     * @param <T>          Value Type. 值的类型
     * @return The resolved value. 经核实的值。
     */
    @Nullable
    @SuppressWarnings({"unchecked", "UnnecessaryUnboxing"})
    public static <T> T readValue(final String key, @Nullable final T defaultValue, @SuppressWarnings("rawtypes") final Class valueType, final SharedPreferences that) {
        return readValueLogging(key, defaultValue, valueType, that, true);
    }

    /**
     * Gets the sharedPreferences Value or uses specified default value. 获取sharedPreferences的值或使用指定的默认值
     *
     * @param key          The Key to Retrieve. 传递的key检索。
     * @param defaultValue Default Value that has to be used. 必须使用的默认值。
     * @param valueType    Class Type of the value that has been previously put. 以前放置的值的类类型。
     * @param that         SharedPreferences Instance to Acquire Data. 用于获取数据以实例化sharedPreferences。
     * @param logErrors    Check if you want to log errors. 检查你是否要记录错误。
     * @param <T>          Return Type. 返回类型
     * @return Resolves to the Value. 解决的价值
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> T readValueLogging(
            final String key,
            @Nullable final T defaultValue,
            @SuppressWarnings("rawtypes") final Class valueType,
            final SharedPreferences that,
            final boolean logErrors
    ) {
        @SuppressWarnings("UnusedAssignment") Object finalObject = null;

        final StrictMode.ThreadPolicy originalThreadPolicy = StrictMode.allowThreadDiskReads();

        try {
            if (!that.contains(key)) return defaultValue;

            Object checkerObject = defaultValue;

            if (Boolean.class.equals(valueType)) {
                //首先进行一次Null检查，因为我们可能要使用默认值
                if (defaultValue != null) {
                    checkerObject = that.getBoolean(key, (Boolean) defaultValue);
                } else {
                    checkerObject = that.getBoolean(key, false);
                }
            } else if (Float.class.equals(valueType)) {
                if (defaultValue != null) {
                    checkerObject = that.getFloat(key, (Float) defaultValue);
                } else {
                    checkerObject = that.getFloat(key, 0f);
                }
            } else if (Integer.class.equals(valueType)) {
                if (defaultValue != null) {
                    checkerObject = that.getInt(key, (defaultValue.getClass().equals(Long.class))
                            ? (int) ((Long) defaultValue).longValue()
                            : (Integer) (defaultValue));
                } else {
                    checkerObject = that.getInt(key, 0);
                }
            } else if (Long.class.equals(valueType)) {
                if (defaultValue != null) {
                    checkerObject = that.getLong(key, (defaultValue.getClass().equals(Integer.class))
                            ? (long) ((Integer) defaultValue)
                            : (Long) defaultValue);
                } else {
                    checkerObject = that.getLong(key, 0L);
                }
            } else if (Double.class.equals(valueType)) {
                if (defaultValue != null) {
                    checkerObject = Double.longBitsToDouble(that.getLong(key, Double.doubleToRawLongBits((Double) defaultValue)));
                } else {
                    checkerObject = Double.longBitsToDouble(that.getLong(key, 0L));
                }
            } else if (String.class.equals(valueType)) {
                checkerObject = that.getString(key, (String) defaultValue);
            } else if (Set.class.isAssignableFrom(valueType)) {
                checkerObject = that.getStringSet(key, (Set<String>) defaultValue);
            }

            //如果仍然找不到任何东西，让我们回到我们提供的缺省值
            if (checkerObject == null) return defaultValue;

            final T tValue = (T) valueType.cast(checkerObject);

            finalObject = tValue;
        } catch (Throwable th) {
            if (logErrors) {
                Logger.logException(StringDecoder.decode(""), StringDecoder.decode("") + key, th);
            }

            // 默认回到我们提供的值
            finalObject = defaultValue;
        } finally {
            StrictMode.setThreadPolicy(originalThreadPolicy);
        }

        return (T) finalObject;
    }

    // endregion

    // region Removal and Cleanup

    /**
     * Removes a Value Stored inside SharedPreferences. 删除偏好中存储的值
     *
     * @param key The Key to remove Value From. 用要移除的键
     * @param <T> Value Type. 值的类型
     */
    public <T> void remove(final PreferenceKey<T> key) {
        applyEdit(prefs.edit().remove(key.getName()));
    }

    /**
     * Clears a Whole SharedPreferences. 清除SharedPreferences
     *
     * @param that SharedPreferences Instance to Clear. 使用SharedPreferences实例清除
     */
    public void clear(final SharedPreferences that) {
        applyEdit(that.edit().clear());
    }

    /**
     * Decides based on an SDK setting and the current thread whether commit() or apply() is used to save edits.
     * With the setting enabled, edits are committed directly, or in a task when on the main thread.
     *
     * @param editor SharedPreferences.Editor that has all its Placements done.
     */
    public static void applyEdit(final SharedPreferences.Editor editor) {
        try {
            if (!(sdk != null && sdk.getSetting(SdkSetting.USE_PREFS_COMMIT).booleanValue())) {
                editor.apply();
            } else if (!AndroidUtils.isMainThread()) {
                editor.commit();
            } else {
                if (sdk.getTaskManager() != null) {
                    sdk.getTaskManager().submit(new RunnableTask(sdk, StringDecoder.decode(""), new Runnable() {
                        @Override
                        public void run() {
                            editor.commit();
                        }
                    }), TaskType.Priority.NORMAL);
                } else {
                    editor.apply();
                }
            }
        } catch (Throwable th) {
            Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }
    }

    // endregion

    // region Context and SharedPreferences Acquirers

    /**
     * 从上下文检索 默认 {@link SharedPreferences} !（普通 shared pref）
     *
     * @param context 应用/基础 或应用上下文
     * @return 默认 {@link SharedPreferences}
     */
    public static SharedPreferences getDefaultPreferences(final Context context) {
        if (defaultPrefs == null) {
            defaultPrefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        }

        return defaultPrefs;
    }

    // endregion
}
