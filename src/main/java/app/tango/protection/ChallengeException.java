package app.tango.protection;

/**
 * The service's challenge can't be read.
 */
final class ChallengeException extends Exception {

    ChallengeException(String message, Throwable cause) {
        super(message, cause);
    }
}
