/*
 * Builds a system create-document request for an openable text/html file, using the input string
 * as the suggested title. It turns the activity result into the chosen document Uri, or null.
 */
package app.finance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

public final class CreateDocumentContract extends ActivityResultContract {
    
    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must be a String; any other type throws ClassCastException.
        String title = (String) input;
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("text/html");
        intent.putExtra("android.intent.extra.TITLE", title);
        return intent;
    }
    
    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        // Returning null gives no synchronous shortcut, so the launcher goes on to start the
        // intent.
        return null;
    }
    
    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Uri uri = null;
        // A cancelled request or missing intent yields null.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            uri = intent.getData();
        }
        return uri;
    }
    
}
