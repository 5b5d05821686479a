package d.g.a.b;

/** Stand-in for Account Kit's NotificationChannel (retired sign-in service): how a code reaches the user. */
public enum Ea {
    FACEBOOK,
    VOICE_CALLBACK
}
