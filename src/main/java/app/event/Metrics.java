/*
 * Holds six integer counters as a plain mutable bean, with a getter and setter for each, and
 * serializes the whole object to JSON through Gson in toString.
 */
package app.event;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class Metrics {
    public int total;
    public int rank;
    public int score;
    public int delay;
    public int limit;
    public int retries;

    public int getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }

    public int getDelay() {
        return delay;
    }

    public int getRetries() {
        return retries;
    }

    public int getLimit() {
        return limit;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @NonNull
    @Override
    public String toString() {
        // A new Gson instance is built on every call, and the field names become the JSON keys, so
        // renaming a field changes this output.
        return new Gson().toJson(this);
    }
}
