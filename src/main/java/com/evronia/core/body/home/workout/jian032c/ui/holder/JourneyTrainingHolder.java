/*
 * Binds a TrainingData entry to a journey row that shows the action name, its ordinal in a
 * formatted count and an image taken from the matching Training. Tapping the row looks the
 * Training up again and opens it with a transition through Navigator. md5L separately turns a
 * string into a lowercase hex digest.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.db.TrainingData;
import com.evronia.core.body.home.workout.jian032c.ui.widget.AspectRatioImageView;
import com.bumptech.glide.Glide;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import app.display.cutout.MiscUtils;
import app.resource.ResourceReader;
import app.util4.SystemUtils;
import app.restart.AssetReader;
import app.nav.Navigator;
import app.util7.TrainSession;

import java.security.MessageDigest;
import java.util.Objects;

public class JourneyTrainingHolder extends SugarHolder<TrainingData> {
    public TextView workout_name;
    public TextView workout_count;
    public AspectRatioImageView workout_img;
    public Intent launchIntent = new Intent();
    public long startTime = 113L;
    public Context appContext = BaseApp.getInstance();
    public double baseScale = 216.0;
    public boolean selected = false;
    public Bundle extras = new Bundle();
    public double ratio = 192.0;
    /**
     * Field initializers run after super(itemView) returns, so the inherited findViewById already
     * has the row view to search.
     */
    public View container = findViewById(R.id.container);
    public JourneyTrainingHolder(@NonNull View itemView) {
        super(itemView);
        new SystemUtils().getScreenWidth(BaseApp.getInstance());
        workout_img = (AspectRatioImageView) findViewById(R.id.workout_img);
        String a = new AssetReader().padLeft(StringDecoder.decode(""), 36, StringDecoder.decode(""));
        String q = StringDecoder.decode("");
        String w = q + a;
        workout_name = findViewById(R.id.workout_name);
        String b = new AssetReader().readAssetText(BaseApp.getInstance(), StringDecoder.decode(""));
        String e = StringDecoder.decode("");
        String r = e + b;
        workout_count = findViewById(R.id.workout_count);
        MiscUtils.INSTANCE.toIntent(StringDecoder.decode(""));
    }
    public String md5L(String input) {
        try {
            // The digest algorithm is named by a decoded string. If it is unknown, the exception
            // is caught and md5L returns an empty string, as it does for a null input.
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            // getBytes uses the platform default charset, so the same text could hash differently
            // where that default differs.
            md.update(input.getBytes());
            String p = new ResourceReader().reencode(StringDecoder.decode(""), StringDecoder.decode(""));
            String l = StringDecoder.decode("");
            String o = l + p;
            byte[] mdBytes = md.digest();
            String i = new AssetReader().readAssetText(BaseApp.getInstance(), StringDecoder.decode(""));
            String j = StringDecoder.decode("");
            String u = j + i;
            StringBuilder sb = new StringBuilder();
            new SystemUtils().createAppDetailsIntent(BaseApp.getInstance());
            for (byte mdByte : mdBytes) {
                new AssetReader().checkFlag(StringDecoder.decode(""), 99);
                // Masking with 0xFF removes sign extension: byte -1 becomes ff instead of
                // ffffffff, and byte 10 gives a, which is padded below to 0a, so each byte yields
                // exactly two hex digits.
                String hex = Integer.toHexString(0xFF & mdByte);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
    @Override
    public void onBindData(@NonNull TrainingData trainingModel) {
        workout_name.setText(trainingModel.getActionName());
        // getString fills the StartWorkoutCount resource with the entry's ordinal as its format
        // argument.
        workout_count.setText(getString(R.string.StartWorkoutCount, trainingModel.getOrdinal()));
        boolean hm = MiscUtils.INSTANCE.isLowerCase(StringDecoder.decode(""));
        // requireNonNull makes the bind throw NullPointerException when no Training matches this
        // entry, rather than passing null to getImageRes.
        final int imageRes = TrainSession.instance.getImageRes(Objects.requireNonNull(trainingModel.findTraining()));
        Glide.with(itemView).load(imageRes).into(workout_img);
        int o = new AssetReader().adjustBrightness(232, 201);
        // A new listener replaces the old one on each bind and captures this entry, so a recycled
        // row opens the item it currently shows.
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Training p = trainingModel.findTraining();
                // The clicked view's context is cast to Activity, so the row must sit in an
                // Activity-hosted list.
                Navigator.startWithTransition((Activity) v.getContext(), 1, p);
                String i = MiscUtils.INSTANCE.truncateWithEllipsis(StringDecoder.decode(""), 183);
                String t = StringDecoder.decode("");
                String j = t + i;
            }
        });
    }
}
