/*
 * Application subclass that keeps itself in a static field for global access and initializes
 * Fresco with a custom pipeline configuration at process start.
 */
package fenrivo.sdk;

import android.app.Application;

import fenrivo.sdk.utils.ImagePipelineConfigFactory;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FenriVoApplication extends Application {

    /**
     * Stays null until onCreate runs.
     */
    private static FenriVoApplication instance;

    /** The running application, set in onCreate. */
    public static FenriVoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before Fresco setup, so getInstance already returns this object during the
        // configuration call below.
        instance = this;

        //初始化Fresco
        Fresco.initialize(getApplicationContext(), ImagePipelineConfigFactory.getImagePipelineConfig(getApplicationContext()));

    }
}
