/*
 * Room database over five entities, built from a bundled asset and kept as one lazily created
 * singleton for the whole process. load reads every training and action on an io thread, hands
 * each training's resolved actions to TrainSession and fills the in-memory trainings list.
 * revertTraining and updateTrainingData walk that list to write TrainConfig rows, so they only
 * reach trainings that load has already added. The update methods do their work on io threads and
 * run the caller's Action on the main thread after success.
 */
package com.evronia.core.body.home.workout.jian032c.db

import android.content.Context
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import text.StringDecoder
import app.core.base.common.shared.lib.kit.display.cutout.FormatHelper
import app.display.cutout.TextFormatter
import app.util7.AppUtils
import app.util7.MiscUtils
import app.util7.TrainSession
import com.evronia.core.body.home.workout.jian032c.BaseApp
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

@Database(entities = [Training::class,Actions::class, TrainingData::class, TrainingAlarm::class,TrainConfig::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase()
{
    abstract fun trainingDao(): TrainingDao
    abstract fun actionsDao(): ActionsDao
    abstract fun trainingDataDao(): TrainingDataDao
    abstract fun alarmDao(): AlarmDao
    abstract fun trainConfigDao(): TrainConfigDao

    /**
     * In-memory copy of every training. load clears and refills it, and revertTraining and
     * updateTrainingData read it, so it stays empty until load's io work has run.
     */
    val trainings= ArrayList<Training>()

    /**
     * Set to true when load ends, on success and on failure alike, so it marks completion rather
     * than success, and nothing here resets it.
     */
    val loaded= AtomicBoolean(false)
    companion object {
        // Volatile lets the unlocked first read in getInstance see a database that another thread
        // has published.
        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        // Double-checked locking: an existing instance returns without a lock, and the second
        // check inside synchronized stops two threads from each building a database.
        fun getInstance(): AppDatabase {
            return instance ?: synchronized(this) {
                val database = instance ?: createDatabase(AppUtils.getAppContext())
                instance = database
                database
            }
        }

        // On first open the database file is copied from a bundled asset, and
        // allowMainThreadQueries lets DAO calls also run on the UI thread.
        fun createDatabase(context: Context): AppDatabase {
            val dbFile = StringDecoder.decode("")
            return Room.databaseBuilder(context, AppDatabase::class.java, dbFile)
                .createFromAsset(StringDecoder.decode(""))
                .allowMainThreadQueries()
                .build()
        }
    }

    /**
     * Runs three statements on the singleton's writable database inside one transaction, so they
     * commit together or not at all; it works on getInstance rather than on this.
     */
    @WorkerThread
    fun dropEveryThings()
    {
        val app=getInstance()
        val openHelper=app.openHelper
        val messageDigest=openHelper.writableDatabase
        try
        {
            messageDigest.beginTransaction()
            messageDigest.execSQL(StringDecoder.decode(""))
            messageDigest.execSQL(StringDecoder.decode(""))
            messageDigest.execSQL(StringDecoder.decode(""))
            messageDigest.setTransactionSuccessful()
        }
        finally
        {
            // Cleanup failures are ignored
            try {

                // endTransaction commits only if setTransactionSuccessful was reached first, and
                // otherwise rolls back all three statements.
                messageDigest.endTransaction()
                (messageDigest.query(
                    StringDecoder.decode("")).close())

                // The last statement runs only once no transaction is still open on this
                // connection.
                if (!messageDigest.inTransaction())
                        messageDigest.execSQL(
                                StringDecoder.decode(""))
            }catch(_: Exception){}
        }
    }

    @AnyThread
    fun load()
    {
        // A single true item is mapped on an io thread, so the DAO reads never block the caller.
        Observable
            .just(true)
            .map(object : Function<Boolean, Boolean> {
                override fun apply(t: Boolean): Boolean {
                    // Clearing first makes a repeated load replace the list instead of appending a
                    // second copy.
                    trainings.clear()
                    val  list =trainingDao().getAll()
                    // Indexing actions by action_id turns each lookup in the loop below into a map
                    // read instead of a query.
                    val actions =actionsDao().getAllActions().map{it.actionId to it}.toMap()
                    // Every action id of a training must resolve to a stored action
                    for (splash in list)
                    {
                        // Each training's actionList ids are turned, in order, into Actions rows
                        // for TrainSession; one unknown id throws, the list is never filled and
                        // the chain goes to onError.
                        TrainSession.setActions(
                            splash.actionList.map {actions[it] ?: throw NullPointerException(
                                StringDecoder.decode("")
                            )}
                        )
                    }

                    // onNext fires for either result of addAll, so loaded becomes true once the
                    // list holds the trainings.
                    return trainings.addAll(list)
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: Boolean) {
                    loaded.set(true)
                }
                // Errors still set loaded, so code waiting on it is not blocked, though trainings
                // may then be empty.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loaded.set(true)
                }
            })
    }

    /**
     * Resets every loaded training's config to duration 30, rest 10 and loop 1 on an io thread,
     * then runs action on the main thread.
     */
    fun revertTraining(action: Action)
    {
        Observable
            .just(true)
            .doOnNext(object:Consumer<Boolean>{
                override fun accept(t: Boolean) {
                    for (training in trainings)
                    {
                        var config=TrainSession.getTrainConfig(training)
                        config.duration=30
                        config.restTime=10
                        config.loop=1
                        trainConfigDao().update(config)
                    }
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: Boolean) {
                    action.run()
                }
                // On failure action is never run, and configs already updated in the loop stay
                // written, since no transaction wraps them.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * The chain only moves from an io thread to the main thread and runs action there after its
     * one item.
     */
    @WorkerThread
    fun updateTraining(training: Training,action: Action)
    {
        MiscUtils
            .buildViewIntent(StringDecoder.decode(
                ""))

        Observable
            .just(true)
            .doOnNext { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                var repoaction=TextFormatter()
                    .buildLowerKey(StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""))

                init {
                    val id=StringDecoder.decode("")+repoaction
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: Boolean) {
                    action.run()
                }
                override fun onError(e: Throwable) {
                    val error=TextFormatter()
                        .getEmptyText(BaseApp.getInstance(), StringDecoder.decode(""))
                    val full=StringDecoder.decode("")+error
                    e.printStackTrace()
                }
            })
    }

    /**
     * Inserts one TrainingData row for the finished session and saves the current config of each
     * loaded training with the same action, then runs action on the main thread.
     */
    fun updateTrainingData(training: Training,action: Action)
    {
        FormatHelper
            .toIntent(
                StringDecoder.decode(""))

        Observable
            .just(true)
            .doOnNext(object : Consumer<Boolean> {
                override fun accept(t: Boolean) {

                    val size = FormatHelper.getFormattedFileSize(110L)
                    val fullname=StringDecoder.decode("")+size

                    // 30 is added to the session total before dividing by 60, so 90 seconds
                    // becomes 120 and is stored as 2.
                    val totalSeconds=TrainSession.totalSeconds + 30
                    trainingDataDao().insert(TrainingData(training.action,totalSeconds/60,
                                        TrainSession.completedCount,
                                        System.currentTimeMillis(),
                                        TrainSession.totalCalories))
                    // Every loaded training whose action matches is saved, not only the instance
                    // passed in.
                    for (item in trainings)
                    {
                        if (item.action==training.action)
                        {
                            val config=TrainSession.getTrainConfig(item)
                            trainConfigDao().update(config)
                        }
                    }
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: Boolean) {
                    action.run()
                }
                // A failed insert or update skips action.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }
}
