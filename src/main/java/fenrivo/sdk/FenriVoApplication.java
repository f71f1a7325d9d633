package fenrivo.sdk;

import android.app.Application;

import fenrivo.sdk.utils.ImagePipelineConfigFactory;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FenriVoApplication extends Application {

    /**
     * Fresco must be initialized once per process before any Drawee view inflates.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化Fresco
        Fresco.initialize(getApplicationContext(), ImagePipelineConfigFactory.getImagePipelineConfig(getApplicationContext()));

    }
}
