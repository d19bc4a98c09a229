package app.splash;

import com.google.firebase.auth.FirebaseAuth;

import com.app.core.Resource;
import com.app.core.ResourceStatus;

import d.a.b0;
import d.a.i2.m_2;

import g.c.b.b.l.f_2;
import g.c.b.b.l.i0;
import g.c.b.b.l.k_2;
import g.c.d.l.c;

import k.l_2;
import k.o.d_2;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.r.a.p;

/**
 * Coroutine that posts the current user to result as SUCCESS, or posts ERROR when the sign-in
 * fails.
 */
@e_2(c = "com.synorio.app.splash.SplashViewModel$isUserLoggedIn$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserLoggedInCheck extends h_2 implements p {
    public b0 scope;
    public final SplashViewModel viewModel;
    public final m_2 result;

    public static final class loginSuccessWithData implements f_2 {
        public final UserLoggedInCheck parent;

        public loginSuccessWithData(UserLoggedInCheck userLoggedInCheck) {
            this.parent = userLoggedInCheck;
        }

        @Override
        public void a(Object obj) {
            c authResult = (c) obj;
            m_2 loginResult = this.parent.result;
            loginResult.setValue(new Resource<>(ResourceStatus.SUCCESS, authResult.B(), null, null, 8));
        }
    }

    public UserLoggedInCheck(SplashViewModel splashViewModel, m_2 result, d_2 completion) {
        super(2, completion);
        this.viewModel = splashViewModel;
        this.result = result;
    }

    @Override
    public final d_2<l_2> d(Object obj, d_2<?> completion) {
        // Each launch gets a fresh instance with the coroutine scope bound to it.
        UserLoggedInCheck userLoggedInCheck = new UserLoggedInCheck(this.viewModel, this.result, completion);
        userLoggedInCheck.scope = (b0) obj;
        return (d_2<l_2>) (d_2) userLoggedInCheck;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Builds that instance and runs its body once with the unit value.
        return ((UserLoggedInCheck) d(obj, (d_2) obj2)).m(l_2.a);
    }

    @Override
    public final Object m(Object obj) {
        g.c.d.s.c0.d_2.k1(obj);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.f == null) {
            // No signed-in user yet: sign in anonymously.
            g.c.b.b.l.i_2<c> task = this.viewModel.auth.d();
            i0 taskImpl = (i0) task;
            // m returns before the sign-in finishes. result is set later by whichever of these two
            // listeners runs.
            taskImpl.g(k_2.a, new loginSuccessWithData(this));
            taskImpl.e(k_2.a, new loginFailure(this));
        } else {
            m_2 loginResult = this.result;
            FirebaseAuth instance = FirebaseAuth.getInstance();
            loginResult.setValue(new Resource<>(ResourceStatus.SUCCESS, instance.f, null, null, 8));
        }
        return l_2.a;
    }

    public static final class loginFailure implements g.c.b.b.l.e_2 {
        public final UserLoggedInCheck parent;

        public loginFailure(UserLoggedInCheck userLoggedInCheck) {
            this.parent = userLoggedInCheck;
        }

        @Override
        public final void d(Exception exc) {
            // An error carries no data, so observers see only the status.
            this.parent.result.setValue(new Resource<>(ResourceStatus.ERROR, null, null, null));
        }
    }
}
