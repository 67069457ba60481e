/*
 * Runs one training session for the Training passed in the launch intent. The prepare panel counts
 * down first and calls onCountdownFinished, which loads the exercise. From then on, PanelListener
 * moves control between the panels: a start shows the pause panel, a finished step starts the rest
 * panel, the end of rest restarts the exercise, and quit finishes the activity. The pause panel
 * reports back through the TrainingCallback methods on the activity itself.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.databinding.ActivityTrainingBinding;
import com.evronia.core.body.home.workout.jian032c.db.Training;

import app.nav.Navigator;
import app.util4.listener.ActionListener;
import internal.app.core.common.base.shared.support.modules.training.TrainingCallback;

/** Hosts a training session: countdown, exercise, rest, pause and quit panels. */
public class TrainingActivity extends BaseActivity implements TrainingCallback {

    private ActivityTrainingBinding binding;
    private Training training;
    private final ActionListener panelListener = new PanelListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any panel is bound, because each bind call receives it.
        training = Navigator.getExtra(getIntent());
        binding = ActivityTrainingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.trainingStart.bind(training, panelListener);
        binding.trainingRest.bind(training, panelListener);
        binding.trainingQuit.bind(training, panelListener);
        binding.trainingPause.bind(training, this);
        binding.trainingPrepare.setOnTrainListener(this);
        // The countdown starts only after setOnTrainListener, so its end reaches
        // onCountdownFinished.
        binding.trainingPrepare.start();
    }

    public Training getTraining() {
        return training;
    }

    /** Jumps to the exercise at this position of the list. */
    public void restTraining(int position) {
        binding.trainingStart.advance(position);
    }

    @Override
    public void onCountdownFinished() {
        binding.trainingStart.loadTraining();
    }

    @Override
    public void onContinue() {
        binding.trainingStart.resume();
    }

    @Override
    public void onClose() {
        binding.trainingQuit.show();
    }

    @Override
    public void onBackPressed() {
        // A second Back while the quit panel is visible closes the activity. The first Back only
        // pauses the exercise and shows that panel.
        if (binding.trainingQuit.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        binding.trainingStart.pause2();
        binding.trainingQuit.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.trainingPrepare.pause();
        binding.trainingStart.pause2();
        binding.trainingRest.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The exercise panel is not resumed here. After a return to the app it stays paused until
        // onContinue calls resume.
        binding.trainingPrepare.resume();
        binding.trainingRest.resume();
    }

    @Override
    public void onDestroy() {
        binding.trainingPrepare.cancel();
        binding.trainingStart.release();
        super.onDestroy();
    }

    /** The exercise, rest and quit panels' listener; kept apart so that its onStart is not Activity.onStart. */
    private class PanelListener implements ActionListener {

        @Override
        public void onStart() {
            binding.trainingPause.present();
        }

        @Override
        public void onStepDone() {
            binding.trainingRest.start();
        }

        @Override
        public void onRestEnd() {
            binding.trainingStart.start2();
        }

        @Override
        public void onContinue() {
            // Goes through the activity's onContinue, so a continue from these panels resumes the
            // exercise the same way as one from the pause panel.
            TrainingActivity.this.onContinue();
        }

        @Override
        public void onQuit() {
            TrainingActivity.this.finish();
        }
    }
}
