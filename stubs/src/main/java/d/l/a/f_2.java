/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions, not served), under the
 * obfuscated name the app calls. request asks the activity for the permissions through the
 * AndroidX activity-result API (the system dialog) and emits, on RxJava 2, whether all of them
 * were granted.
 */
package d.l.a;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class f_2 {
    private final ActivityResultLauncher<String[]> launcher;
    private ObservableEmitter<Boolean> pending;

    /** Must be made before the activity is started (in onCreate), as the result API requires. */
    public f_2(FragmentActivity activity) {
        launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    private void onResult(Map<String, Boolean> results) {
        ObservableEmitter<Boolean> emitter = pending;
        pending = null;
        if (emitter != null) {
            emitter.onNext(!results.isEmpty() && !results.containsValue(Boolean.FALSE));
            emitter.onComplete();
        }
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            pending = emitter;
            launcher.launch(permissions);
        });
    }
}
