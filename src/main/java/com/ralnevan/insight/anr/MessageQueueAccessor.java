/*
 * Reads the main thread's pending messages by reflection and turns them into JSON. getMainQueue
 * resolves the queue and caches it. getFirstMessage and getNextMessage walk the queue's internal
 * linked list through fields that are looked up once and cached in statics. dumpMessages combines
 * these under the queue's monitor and converts each message with messageToJson. Reflection
 * failures return null, which ends the walk early, so a dump can be partial or empty rather than
 * throw.
 */
package com.ralnevan.insight.anr;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.ralnevan.insight.ApmLogger;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class MessageQueueAccessor {

    /**
     * Cached after the first successful lookup and never reset.
     */
    public static MessageQueue mainQueue;
    public static Field messagesField;
    public static Field nextField;

    public static Message getNextMessage(Message msg) {
        // The first call looks up and caches the field. If the lookup fails, the field stays null
        // and the next call tries again.
        if (null == nextField) {
            try {
                Class clazz = Class.forName(StringDecoder.decode(""));
                nextField = clazz.getDeclaredField(StringDecoder.decode(""));
                nextField.setAccessible(true);
                return (Message) nextField.get(msg);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return (Message) nextField.get(msg);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static Message getFirstMessage(MessageQueue queue) {
        if (null == messagesField) {
            try {
                Class clazz = Class.forName(StringDecoder.decode(""));
                messagesField = clazz.getDeclaredField(StringDecoder.decode(""));
                messagesField.setAccessible(true);
                return (Message) messagesField.get(queue);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return (Message) messagesField.get(queue);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static MessageQueue getMainQueue() {
        if (null == mainQueue) {
            final Looper looper = Looper.getMainLooper();
            if (null != looper) {
                // On the main thread, Looper.myQueue returns the queue directly without
                // reflection.
                if (looper == Looper.myLooper()) {
                    mainQueue = Looper.myQueue();
                } else {
                    // Before API 23, Looper.getQueue is not available, so the field is read by
                    // reflection. A failure leaves mainQueue null, and later calls try again.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        try {
                            Field f = looper.getClass().getDeclaredField(StringDecoder.decode(""));
                            f.setAccessible(true);
                            mainQueue = (MessageQueue) f.get(looper);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        mainQueue = Looper.getMainLooper().getQueue();
                    }
                }
            }
        }
        return mainQueue;
    }

    public static JSONArray dumpMessages(int max, long baseTs) {
        MessageQueue queue = getMainQueue();
        JSONArray msgArr = new JSONArray();
        if (null == queue) {
            return msgArr;
        }
        try {
            // The walk runs under the queue's monitor, so it cannot interleave with other code
            // that synchronizes on the same queue object.
            synchronized (queue) {
                Message msg = getFirstMessage(queue);
                if (null == msg) {
                    return msgArr;
                }
                // count and index advance together. index is the 1-based position stored in each
                // entry: with max 3 and five queued messages, the entries get 1, 2 and 3 and the
                // walk stops.
                int count = 0;
                int index = 0;
                // The loop stops at the end of the list, after max entries, or when getNextMessage
                // fails and returns null. A max of 0 or less gives an empty array.
                while (null != msg && count < max) {
                    count++;
                    index++;
                    JSONObject msgJson = messageToJson(msg, baseTs);
                    try {
                        msgJson.put(StringDecoder.decode(""), index);
                    } catch (JSONException e) {
                        // no op
                    }
                    msgArr.put(msgJson);
                    msg = getNextMessage(msg);
                }
            }
        } catch (Throwable e) {
            // Any error, including a failed cast of a reflected value, is reported, and the
            // entries collected so far are still returned.
            ApmLogger.getInstance().reportError(StringDecoder.decode(""), e);
        }
        return msgArr;
    }


    /**
     * Returns an empty object for a null message. The time is stored relative to baseTs: a when of
     * 1500 with a baseTs of 1000 gives 500, and a negative value means the message was due before
     * baseTs. Callback and target are stored as their string form, obj as the object itself.
     */
    public static JSONObject messageToJson(Message msg, long baseTs) {
        JSONObject result = new JSONObject();
        if (null == msg) {
            return result;
        }
        try {
            result.put(StringDecoder.decode(""), msg.getWhen() - baseTs);
            if (null != msg.getCallback()) {
                result.put(StringDecoder.decode(""), String.valueOf(msg.getCallback()));
            }
            result.put(StringDecoder.decode(""), msg.what);
            if (null != msg.getTarget()) {
                result.put(StringDecoder.decode(""), String.valueOf(msg.getTarget()));
            } else {
                result.put(StringDecoder.decode(""), msg.arg1);
            }
            result.put(StringDecoder.decode(""), msg.arg1);
            result.put(StringDecoder.decode(""), msg.arg2);
            if (null != msg.obj) {
                result.put(StringDecoder.decode(""), msg.obj);
            }
        } catch (JSONException e) {
            // A JSONException stops the filling, and the fields already put are kept.
            e.printStackTrace();
        }
        return result;
    }
}
