package com.iab.omid.library.bytedance2.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask {

    public interface a {
        void a(b task);
    }

    public interface b_2 {
        JSONObject a();
        void a(JSONObject jsonObject);
    }

    public a a;
    public final b_2 b;


    public b(b_2 dataSource) {
        this.b = dataSource;
    }

    public void a(a listener) {
        this.a = listener;
    }

    public void a(String result) {
        if( this.a != null ) {
            a.a(this);
        }
    }

    public void a(ThreadPoolExecutor executor)
    {
        executeOnExecutor(executor);
    }

    @Override
    public void onPostExecute(Object result) {
        a((String) result);
    }
}
