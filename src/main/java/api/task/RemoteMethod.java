/*
 * The throws clause lets a remote step raise RemoteException, including DeadObjectException,
 * instead of completing.
 */
package api.task;

import android.os.RemoteException;

import tasks.Completer;

/**
 * A method run against a client; it reports its outcome through the completer.
 */
public interface RemoteMethod {
    void call(Object client, Completer completer) throws RemoteException;
}
