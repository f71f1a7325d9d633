/*
 * Loads a list of entities on AsyncTask threads, either local copy first or straight through
 * fetchEntities. RefreshListTask reads fetchLocalEntities in the background, shows a non-null list
 * and chains into a LoadListTask unless isEntityListValid returns false. LoadListTask shows the
 * local list synchronously in onPreExecute, fetches in the background, runs prepareData and
 * saveEntities on success, then replaces the list or reports the error captured from
 * LoadException. onLoadStart and onLoadEnd bracket each chain.
 */
package com.fenrivo.cehomesdk.uicomp.fragment;

import android.os.AsyncTask;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BasicListFragment<Entity> extends Fragment {
	protected void onLoadStart() {
	}

	protected void onLoadEnd() {
	}

	protected void loadData(boolean bFromNetwork) {

		if (bFromNetwork) {
			new LoadListTask().execute();
		} else {
			new RefreshListTask().execute();
		}
	}

	abstract protected List<Entity> fetchEntities() throws LoadException;

	abstract protected void showError(int errorCode, String errorMessage);

	abstract protected void showEntities(List<Entity> entities);

	abstract protected void prepareData();

	abstract protected void saveEntities(List<Entity> entities);

	abstract protected List<Entity> fetchLocalEntities();

	abstract protected boolean isEntityListValid(List<Entity> entity);

	class RefreshListTask extends AsyncTask<Void, Void, List<Entity>> {
		protected void onPostExecute(List<Entity> result) {
			handleResult(result);
		}

		protected void handleResult(List<Entity> result) {
			super.onPostExecute(result);
			if (result != null) {
				showEntities(result);
			}

			// A null local list, or one for which isEntityListValid returns true, chains into the
			// fetch task, whose onPreExecute calls onLoadStart again; only a false result ends the
			// chain here with onLoadEnd.
			if (result == null || isEntityListValid(result)) {
				loadData(true);
			} else {
				onLoadEnd();
			}
		}

		protected void onPreExecute() {
			super.onPreExecute();
			onLoadStart();
		}

		protected List<Entity> loadLocalEntities(Void... params) {
			List<Entity> localEntity = fetchLocalEntities();
			if (localEntity == null) {
				return null;
			} else {
				return localEntity;
			}
		}

		@Override
		protected List<Entity> doInBackground(Void... params) {
			return loadLocalEntities(params);
		}
	}

	class LoadListTask extends AsyncTask<Void, Void, List<Entity>> {
		/**
		 * Set from LoadException in the background; a null result with no exception reports
		 * errorCode 0 and a null message, since each task is new.
		 */
		private int errorCode;
		private String errorMessage;

		@Override
		protected List<Entity> doInBackground(Void... params) {
			return loadEntities(params);
		}

		@Override
		protected void onPostExecute(List<Entity> result) {
			deliverResult(result);
		}

		protected List<Entity> loadEntities(Void... params) {
			errorMessage = null;
			List<Entity> entities = null;
			try {
				entities = fetchEntities();
			} catch (LoadException e) {
				errorMessage = e.getErrorMessage();
				errorCode = e.getErrorCode();
			}
			// Stores only a non-null list, after prepareData, still on the background thread.
			if (entities != null) {
				prepareData();
				saveEntities(entities);
			}
			return entities;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			onLoadStart();

			// Runs on the main thread before the fetch, so showEntities may receive null when
			// nothing is stored. In the refresh chain the local list is therefore shown twice,
			// once by handleResult and again here.
			showEntities(fetchLocalEntities());
		}

		protected void deliverResult(List<Entity> result) {
			super.onPostExecute(result);
			if (result != null) {
				showEntities(result);
			} else {
				showError(errorCode, errorMessage);
			}

			onLoadEnd();
		}

	}
}
