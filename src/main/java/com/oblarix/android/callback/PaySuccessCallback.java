/*
 * Defines one no-argument signal that is raised when a payment succeeds.
 */
package com.oblarix.android.callback;

public interface PaySuccessCallback {

    void onSuccess();

}
