package DalvoTor;

/**
 * Fixed links of the game.
 */
final class Constants {

    static final String privacyPolicyUrl = "http://localhost/privacy";

    private Constants() {
    }
}
