/*
 * Coroutine body that makes sure a Firebase user exists and reports that user through a state
 * flow. If a user is already signed in, SUCCESS with that user is posted at once; otherwise an
 * anonymous sign-in starts, and one of two listeners later posts SUCCESS with the new user or
 * ERROR with no data. create copies the view model and the flow into a fresh instance bound to a
 * scope, and invoke runs that instance once.
 */
package app.splash;

import com.google.firebase.auth.FirebaseAuth;

import com.synorio.app.Resource;
import com.synorio.app.ResourceStatus;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.synorio.app.splash.SplashViewModel$isUserLoggedIn$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserLoggedInCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    // It is set only by create, and invokeSuspend never reads it.
    public CoroutineScope scope;
    public final SplashViewModel viewModel;
    public final MutableStateFlow result;

    public static final class LoginSuccessListener implements OnSuccessListener {
        public final UserLoggedInCheck parent;

        public LoginSuccessListener(UserLoggedInCheck userLoggedInCheck) {
            this.parent = userLoggedInCheck;
        }

        @Override
        public void onSuccess(Object obj) {
            AuthResult authResult = (AuthResult) obj;
            // The user is taken from the sign-in result instead of being read from the auth
            // instance again.
            this.parent.result.setValue(new Resource<>(ResourceStatus.SUCCESS, authResult.getUser(), null, null));
        }
    }

    public UserLoggedInCheck(SplashViewModel splashViewModel, MutableStateFlow result, Continuation completion) {
        super(2, completion);
        this.viewModel = splashViewModel;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        UserLoggedInCheck userLoggedInCheck = new UserLoggedInCheck(this.viewModel, this.result, completion);
        userLoggedInCheck.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) userLoggedInCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it, leaving this instance
        // unchanged.
        return ((UserLoggedInCheck) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any auth work
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // This reads the default auth instance, while the sign-in below uses the view model's
        // field.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.getCurrentUser() == null) {
            // No signed-in user yet: sign in anonymously.
            Task<AuthResult> task = this.viewModel.auth.signInAnonymously();
            // invokeSuspend returns before the sign-in finishes. result is set later by whichever of these two
            // listeners runs.
            task.addOnSuccessListener(new LoginSuccessListener(this));
            task.addOnFailureListener(new LoginFailureListener(this));
        } else {
            this.result.setValue(new Resource<>(ResourceStatus.SUCCESS, firebaseAuth.getCurrentUser(), null, null));
        }
        return Unit.INSTANCE;
    }

    public static final class LoginFailureListener implements OnFailureListener {
        public final UserLoggedInCheck parent;

        public LoginFailureListener(UserLoggedInCheck userLoggedInCheck) {
            this.parent = userLoggedInCheck;
        }

        @Override
        public final void onFailure(Exception exc) {
            // exc is not passed on, so the ERROR carries no message and no cause.
            this.parent.result.setValue(new Resource<>(ResourceStatus.ERROR, null, null, null));
        }
    }
}
