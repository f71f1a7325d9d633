/*
 * Loads one entity on AsyncTask threads, either straight through fetchEntity or local copy first.
 * loadData(false) starts RefreshTask, which reads fetchLocalEntity in the background, shows any
 * result on the main thread and, depending on isEntityValid, chains into loadData(true). LoadTask
 * calls fetchEntity in the background, runs prepareData and saveEntity on success, then shows
 * either the entity or the error captured from LoadException. Subclasses supply the fetch, store,
 * validity and display steps, and onLoadStart and onLoadEnd are optional hooks.
 */
package com.fenrivo.cehomesdk.uicomp.fragment;

import android.os.AsyncTask;
import androidx.fragment.app.Fragment;

public abstract class BasicDetailFragment<Entity> extends Fragment{
	protected void onLoadStart(){}
	
	protected void onLoadEnd(){}
	
	/**
	 * true runs LoadTask (fetchEntity) directly; false runs RefreshTask, which reads the local
	 * copy first and may then call this method again with true. Each call creates a new task
	 * because an AsyncTask instance can execute only once.
	 */
	protected void loadData(boolean bFromNetwork) {
    	
    	if(bFromNetwork){
    		new LoadTask().execute();
    	}else{
    		new RefreshTask().execute();
    	}
    }
	

	
	abstract protected Entity fetchEntity() throws LoadException;
	
	abstract protected void showError(int errorCode, String errorMessage);
	
    abstract protected void showEntity(Entity entity);
    
    abstract protected void prepareData(); 
    
    abstract protected void saveEntity(Entity entity);
    
    abstract protected Entity fetchLocalEntity();
	
    abstract protected boolean isEntityValid(Entity entity);
        
   
    
    class RefreshTask extends AsyncTask<Void, Void, Entity>{
    	protected void onPostExecute(Entity result) {
           	super.onPostExecute(result);
           	if(result != null){
           		showEntity(result);
           	}
           	
           	// A missing local entity, or one for which isEntityValid returns true, starts the
           	// fetchEntity load; its onPreExecute calls onLoadStart a second time, and onLoadEnd
           	// then comes once from LoadTask. Only when isEntityValid returns false does the chain
           	// end here.
           	if(result == null || isEntityValid(result)){
           		loadData(true);
           	}else{
           		onLoadEnd();
           	}
        }

        protected void onPreExecute() {
            super.onPreExecute();	
            onLoadStart();
        }
    	
    	protected Entity loadLocalEntity(Void... params){
    		Entity localEntity = fetchLocalEntity();
    		if(localEntity == null){
    			return null;
    		}else{
    			return localEntity;
    		}
    	}

		protected Entity doInBackground(Void... params) {
			 return loadLocalEntity(params);
		}
    }
    
    class LoadTask extends AsyncTask<Void, Void, Entity> {
    	/**
    	 * Filled from LoadException on the background thread and read in onPostExecute; if
    	 * fetchEntity returns null without throwing, showError gets errorCode 0 and a null
    	 * message.
    	 */
    	private int errorCode;
		private String errorMessage;

		protected Entity loadEntity(Void... params){
    		errorMessage = null;
    		Entity entity = null;
    		try {
				entity = fetchEntity();
			} catch (LoadException e) {
				errorMessage = e.getErrorMessage();
				errorCode = e.getErrorCode();
			}
            // prepareData and saveEntity run on the background thread, in that order, and only for
            // a non-null result.
            if (entity != null) {
            	prepareData();
                saveEntity(entity);
            }
            return entity;
        }
    	
	    protected void onPreExecute() {
	        super.onPreExecute();	
	        
	        onLoadStart();
	    }

	    protected void onPostExecute(Entity result) {
	       	super.onPostExecute(result);
	       	if(result != null){
	       		showEntity(result);
	       	}else{
	       		showError(errorCode,errorMessage);
	       	}
	       	
	       	onLoadEnd();
	    }
	    
		protected Entity doInBackground(Void... params) {
			 return loadEntity(params);
		}
	    
       
    }
}
