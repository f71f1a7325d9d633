package com.fenrivo.cehomesdk.imageloader.core.assist;

/**
 * Why an image did not load: the error the loader met.
 */
public class FailReason {

    private final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
