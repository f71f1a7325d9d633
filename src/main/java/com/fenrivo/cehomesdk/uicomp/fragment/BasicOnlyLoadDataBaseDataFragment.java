/*
 * Loads a list with fetchEntities on an AsyncTask background thread each time refresh is called,
 * and hands it to showEntities on the main thread with onLoadStart and onLoadEnd around the load.
 * There is no error path, as fetchEntities declares no checked exception.
 */
package com.fenrivo.cehomesdk.uicomp.fragment;

import android.os.AsyncTask;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BasicOnlyLoadDataBaseDataFragment<Entity> extends Fragment {

    protected void onLoadStart() {
    }

    protected void onLoadEnd() {
    }

    class LoadTask extends AsyncTask<Void, Void, List<Entity>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onLoadStart();
        }

        @Override
        protected void onPostExecute(List<Entity> result) {
            deliverResult(result);
        }

        protected List<Entity> loadInBackground(Void... params) {
            List<Entity> entities = fetchEntities();
            if (entities == null) {
                return null;
            } else {
                return entities;
            }
        }

        /**
         * showEntities receives the result even when it is null, so subclasses must accept a null
         * list; onLoadEnd runs after it.
         */
        protected void deliverResult(List<Entity> result) {
            super.onPostExecute(result);
            showEntities(result);
            onLoadEnd();
        }

        @Override
        protected List<Entity> doInBackground(Void... params) {
            return loadInBackground(params);
        }
    }

    /**
     * Creates a new LoadTask per call, since an AsyncTask can execute only once.
     */
    protected void refresh() {
        new LoadTask().execute();
    }

    abstract protected void showEntities(List<Entity> entities);

    abstract protected List<Entity> fetchEntities();


}
