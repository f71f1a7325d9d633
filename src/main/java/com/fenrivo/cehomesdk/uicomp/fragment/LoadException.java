package com.fenrivo.cehomesdk.uicomp.fragment;

/**
 * A failed fetch, with the code and message that showError receives.
 */
public class LoadException extends Exception {

    private final int errorCode;
    private final String errorMessage;

    public LoadException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
