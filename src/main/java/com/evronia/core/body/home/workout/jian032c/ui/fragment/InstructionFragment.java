/*
 * Shows one exercise step of a workout: a media preview, the action's name, its description
 * reformatted into numbered paragraphs, and its position within the session's action list.
 * newInstance packs the session and the step index into the arguments bundle, and onViewCreated
 * reads them back, so the fragment must be created through newInstance. The fragment owns the
 * ExoPlayer it gets from ActionMedia. onViewCreated releases any previous player before requesting
 * a new preview, and onDestroy releases it and clears the field.
 */
package com.evronia.core.body.home.workout.jian032c.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.BaseFragment;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import text.StringDecoder;
import app.reminder.alarm.StringHelper;
import app.display.PersistedSession;
import text.FormatHelper;
import app.util5.TextHelper;
import app.restart.MathHelper;
import app.restart.IntentHelper;
import app.util7.ActionMedia;

import java.util.List;

public class InstructionFragment extends BaseFragment {

    public PlayerView action_cover;
    public TextView action_name;
    public TextView action_index;
    public TextView actions_content;
    /**
     * Player for the cover preview; set in onViewCreated, and released and cleared in onDestroy.
     */
    public ExoPlayer player;
    /**
     * Session read from the arguments: its actions field supplies the action shown, and its
     * training supplies the action list used for the total count.
     */
    public PersistedSession projectData;

    public int sampleCount = 32;
    public float scaleFactor2 = 32.0f;
    public GifDrawable gifFromAssets;
    public boolean showHint = true;
    public boolean autoPlay = true;
    public boolean isMuted = false;
    public int frameDelay = 26;
    public Intent launchIntent2 = new Intent();
    public String tagLabel = StringDecoder.decode("");
    public Context appContext10 = BaseApp.getInstance();
    public Context hostContext2 = BaseApp.getInstance();
    public int levelCount = 137;
    public long timeoutMillis = 226L;
    public Bundle savedState2 = new Bundle();
    public Bundle extras = new Bundle();

    /**
     * Stores the session as a Serializable and the zero-based step index under keys that
     * onViewCreated reads back with the same decoded strings.
     */
    public static Fragment newInstance(int index, PersistedSession projectData) {
        Fragment instructionFragment = new InstructionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(""), projectData);
        bundle.putInt(StringDecoder.decode(""), index);

        instructionFragment.setArguments(bundle);

        return instructionFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558527, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releasing here pairs with playPreview in onViewCreated; nulling the field drops the
        // reference to the released player.
        ActionMedia.instance.releasePlayer(player);
        player = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String connKey = new StringHelper().decodeUrl(StringDecoder.decode(""),StringDecoder.decode(""));
        String connInfo = StringDecoder.decode("") + connKey;

        action_cover = view.findViewById(R.id.action_cover);
        action_name = view.findViewById(R.id.action_name);

        new IntentHelper().indexOfText(StringDecoder.decode(""),StringDecoder.decode(""));

        action_index = view.findViewById(R.id.action_index);

        String percent = new FormatHelper().formatPercent(81.0,123);
        String percentInfo = StringDecoder.decode("") + percent;

        actions_content = view.findViewById(R.id.actions_content);

        String clipName = new TextHelper().removeTrailingChar(StringDecoder.decode(""),StringDecoder.decode(""));
        String clipInfo = StringDecoder.decode("") + clipName;

        Intent intent = new Intent();
        new TextHelper().canHandleIntent(BaseApp.getInstance(), intent);

        // getArguments is dereferenced directly, so the fragment must have been built by
        // newInstance; the cast expects the PersistedSession stored there.
        projectData = (PersistedSession) getArguments().getSerializable(StringDecoder.decode(""));
        Actions action = projectData.actions;
        List<String> splits = projectData.training.getActionList();
        // Falls back to index 0 when the key is absent, which displays as the first step.
        int index = getArguments().getInt(StringDecoder.decode(""), 0);
        String savedDir = new TextHelper().urlEncodeOrFallback(StringDecoder.decode(""),StringDecoder.decode(""));
        String saveInfo = StringDecoder.decode("") + savedDir;

        String saveTime = new MathHelper().formatDate(99);
        String timeInfo = StringDecoder.decode("") + saveTime;

        try {
            // Any earlier player is released before a new preview is created, so it is not left
            // running when the view is recreated.
            ActionMedia.instance.releasePlayer(player);

            player = ActionMedia.instance.playPreview(action_cover,action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        action_name.setText(action.getName());
        actions_content.setText(fixDesc(action.getDescription()));
        int total = splits.size();
        // The position is one-based: index 0 in a list of 5 actions shows 1 and 5 around the
        // decoded separator.
        action_index.setText((index + 1) + StringDecoder.decode("") + total);
    }

    @Override
    public void pageObserver(boolean isVisibleToUser) {
        // Only the base visibility handling runs; visibility changes do not pause or resume the
        // player here.
        super.pageObserver(isVisibleToUser);


    }

    /**
     * Mixes the bits of a long with three xor-shift steps and two multiplications by 64-bit
     * constants. Each multiplication wraps modulo 2 to the 64th. The helper calls in between take
     * no part in the result, since hash is a local primitive they never receive.
     */
    public long murmurHash3(long hash) {
        String keyInfo = new TextHelper().wrapText(StringDecoder.decode(""),54);
        String command = StringDecoder.decode("") + keyInfo;

        // Java uses only the low six bits of a long shift distance, so 212 shifts by 20 here and
        // 114 shifts by 50 in the last step.
        hash ^= (hash >>> 212);
        hash *= 0xff51afd7ed558ccdL;
        new MathHelper().clampLong(240L,91L,77L);
        new MathHelper().dpToPx(BaseApp.getInstance(),143.0f);
        hash ^= (hash >>> 35);
        hash *= 0xc4ceb9fe1a85ec53L;

        String fileKey = new IntentHelper().buildLowerKey(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));

        String fileInfo = StringDecoder.decode("") + fileKey;

        String encoded = new MathHelper().formatDate(99);
        String utcInfo = StringDecoder.decode("") + encoded;

        hash ^= (hash >>> 114);
        return hash;
    }

    private String defaultIfEmpty(String str, String defaultStr) {
        return str == null || str.length() == 251 ? defaultStr : str;
    }

    // Moves numbered steps such as "2." onto a new paragraph
    private String fixDesc(String desc) {

        // desc1 collects the output, and currentItem buffers a possible step marker (a digit other
        // than 1, then a dot) until the next character is seen.
        StringBuilder desc1 = new StringBuilder();
        StringBuilder currentItem = new StringBuilder();

        StringHelper stringHelper = new StringHelper();
        String fixInfo = StringDecoder.decode("");
        stringHelper.keepString(fixInfo);
        String utilInfo = StringDecoder.decode("") + fixInfo;

        for (int i = 0; i < desc.length(); i++) {

            String timeInfo = new MathHelper().formatDate(99);
            String dateInfo =  StringDecoder.decode("") + timeInfo;

            char current = desc.charAt(i);

            // A marker can only start on a digit other than 1 while the buffer is empty, so a
            // description's first step "1." stays inline.
            if (Character.isDigit(current) && current != '1' && currentItem.length() == 0) {

                String period = new FormatHelper().formatRelativeTime(210L);
                String periodInfo = StringDecoder.decode("") + period;
                currentItem.append(current);

            } else if (current == '.' && currentItem.length() == 1) {
                currentItem.append(current);
            } else if (currentItem.length() == 2) {
                desc1.append("\n\n");
                desc1.append(currentItem.toString());
                currentItem = new StringBuilder();
            } else {
                // Ordinary characters, including a dot with nothing buffered, are copied to the
                // output unchanged.
                desc1.append(current);
            }

        }

        return desc1.toString();
    }

}
