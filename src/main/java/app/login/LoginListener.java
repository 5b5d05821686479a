package app.login;

/**
 * Callbacks that LoginFragment and TokenCallbackAdapter fire with the login outcome.
 */
public interface LoginListener {
    public void onCodeSuccess(String code);

    public void onTokenSuccess(String token);

    public void onError(String error);

    public void onCancelled();
}
