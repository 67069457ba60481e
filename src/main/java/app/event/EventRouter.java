package app.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.gate.ActionEvent;
import app.ads.init.AdsInitializer;
import app.events.EventListener;
import app.events.EventManager;
import app.events.StateEvent;
import text.StringDecoder;
import app.util3.EncodingUtils;
import ads.display.AssetHelper;
import ads.display.DeviceInfo;
import ads.display.StatusEvent;
import ads.loader.ConnectEvent;
import ads.scheduling.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

public class EventRouter implements EventListener {

    public static volatile EventRouter instance;
    public Context contextA;
    public Context contextB;
    public Context contextC;

    public EventRouter() {
        new Intent();
        contextA = AdsInitializer.getAppContext();
        contextB = AdsInitializer.getAppContext();
        new Intent();
        new Bundle();
        new Intent();
        contextC = AdsInitializer.getAppContext();
        new Intent();
    }

    public static EventRouter getInstance() {
        if (instance == null) {
            synchronized (EventRouter.class) {
                if (instance == null) {
                    instance = new EventRouter();
                }
            }
        }
        return instance;
    }

    public static void registerListeners() {
        List list = new ArrayList<>();
        list.add(ActionEvent.class);
        list.add(AdUnitIds.class);
        list.add(ConnectEvent.class);
        list.add(StatusEvent.class);
        EventManager.registerListener(getInstance(), list);
    }

    public static void addListener(StateEvent appState) {
        EventManager.postStateDelayed(appState);
    }

    // Maps the incoming event to a status code and result kind and dispatches both.
    @Override
    public void onEvent(StateEvent appState) {
        EventDispatcher.StatusCode statusCode = EventDispatcher.StatusCode.NONE;

        DeviceInfo.INSTANCE.hasPrefix(StringDecoder.decode(""));

        EventDispatcher.ResultKind resultKind = EventDispatcher.ResultKind.ONE;

        EncodingUtils utils = new EncodingUtils();
        utils.isTargetValue(108.0);

        if (appState instanceof ActionEvent) {
            ActionEvent actionEvent = (ActionEvent) appState;
            ActionEvent.JobState state = actionEvent.getState();
            AssetHelper.INSTANCE.createUriIntent(StringDecoder.decode(""));

            if (state == ActionEvent.JobState.ONE) {
                statusCode = EventDispatcher.StatusCode.ONE;
                String assetText = AssetHelper.INSTANCE.readAssetText(AdsInitializer.getAppContext(),
                        StringDecoder.decode(""));

                String assetLabel = StringDecoder.decode("") + assetText;

                resultKind = EventDispatcher.ResultKind.ONE;

                EncodingUtils enc = new EncodingUtils();
                String base64 = enc.encodeBase64(StringDecoder.decode(""));
                String encodedLabel = StringDecoder.decode("") + base64;
            } else if (state == ActionEvent.JobState.SUCCESS) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (state == ActionEvent.JobState.FAILURE) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (state == ActionEvent.JobState.FINISHED) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (state == ActionEvent.JobState.BEGIN) {
                statusCode = EventDispatcher.StatusCode.ONE;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (state == ActionEvent.JobState.END) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (state == ActionEvent.JobState.PAUSE) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (state == ActionEvent.JobState.RESUME) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = EventDispatcher.ResultKind.FOUR;
            }
        }

        if (appState instanceof ConnectEvent) {
            ConnectEvent connectEvent = (ConnectEvent) appState;
            ConnectEvent.ConnectType type = connectEvent.getType();
            if (type == ConnectEvent.ConnectType.THREE) {
                statusCode = EventDispatcher.StatusCode.ONE;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.TWO) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.FOUR) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.FIVE) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.SIX) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            } else if (type == ConnectEvent.ConnectType.ONE) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = connectEvent.isSuccess() ? EventDispatcher.ResultKind.TWO : EventDispatcher.ResultKind.THREE;
            }
        }

        if (appState instanceof AdUnitIds) {
            AdUnitIds.AdUnitIdSet set = ((AdUnitIds) appState).getSet();
            if (set == AdUnitIds.AdUnitIdSet.ONE) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (set == AdUnitIds.AdUnitIdSet.THREE) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = EventDispatcher.ResultKind.FOUR;
            } else if (set == AdUnitIds.AdUnitIdSet.TWO) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = EventDispatcher.ResultKind.ONE;
            } else if (set == AdUnitIds.AdUnitIdSet.FOUR) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = EventDispatcher.ResultKind.ONE;
            }
        }

        if (appState instanceof StatusEvent) {
            StatusEvent statusEvent = (StatusEvent) appState;
            StatusEvent.UploadType type = statusEvent.getType();
            if (type == StatusEvent.UploadType.ONE) {
                statusCode = EventDispatcher.StatusCode.ONE;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.FOUR) {
                statusCode = EventDispatcher.StatusCode.FOUR;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.TWO) {
                statusCode = EventDispatcher.StatusCode.TWO;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.THREE) {
                statusCode = EventDispatcher.StatusCode.THREE;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.SIX) {
                statusCode = EventDispatcher.StatusCode.FIVE;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            } else if (type == StatusEvent.UploadType.FIVE) {
                statusCode = EventDispatcher.StatusCode.SIX;
                resultKind = statusEvent.isSuccess() ? EventDispatcher.ResultKind.FIVE : EventDispatcher.ResultKind.SIX;
            }
        }

        EventDispatcher.dispatch(statusCode, resultKind);
    }
}
