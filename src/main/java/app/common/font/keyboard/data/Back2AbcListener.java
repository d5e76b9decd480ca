package app.common.font.keyboard.data;

/**
 * Told when the keyboard goes back to its letters.
 */
public interface Back2AbcListener {
    void onBack2Abc();
}
