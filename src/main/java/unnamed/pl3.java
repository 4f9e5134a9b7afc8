/*
 * Reports binder events to the object in o by posting messages to its handler s, tagged with the
 * index n given at construction. A non-null binder is stored in o.v under lock u before the
 * connected message is posted, and a disconnect clears o.v under the same lock. Messages go
 * through the handler, so they are handled on its thread rather than on the callback's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class pl3 implements ServiceConnection {

    public final int n;
    public final mm o;

    public pl3(mm gmsClient, int i) {
        this.o = gmsClient;
        this.n = i;
    }

    public final void onServiceConnected(ComponentName componentname, IBinder ibinder) {

        // A null binder reads o.A under lock t: the value 3 sets o.H and gives message code 5, and
        // any other value gives code 4. arg1 is o.J.get() and arg2 is 16.
        if (ibinder == null) {
            int j3;
            mm gmsClient = this.o;

            synchronized (gmsClient.t) {

                j3 = gmsClient.A;

            }


            mm gmsClient_2 = this.o;
            if (j3 == 3) {


                gmsClient_2.H = true;
                j3 = 5;

            } else {
                j3 = 4;


            }

            Handler handler = gmsClient_2.s;


            handler.sendMessage(handler.obtainMessage(j3, gmsClient_2.J.get(),


                    16));
            return;
        }

        mm gmsClient_3 = this.o;

        synchronized (gmsClient_3.u) {

            // queryLocalInterface returns an in-process object for that descriptor if one exists;
            // it is used only when it is an n83, and otherwise the binder is wrapped in a new n83.
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");


            gmsClient_3.v = (iinterface != null && (iinterface instanceof n83)) ? (n83) iinterface : new n83(ibinder);
        }

        mm gmsClient_2_2 = this.o;


        int i4 = this.n;
        gmsClient_2_2.getClass();

        no3 serviceconnectedcallback = new no3(gmsClient_2_2, 0, null);

        Handler handler_3 = gmsClient_2_2.s;


        handler_3.sendMessage(handler_3.obtainMessage(7, i4, -1, serviceconnectedcallback));
    }

    public final void onServiceDisconnected(ComponentName componentname) {
        mm gmsclient_2 = this.o;

        synchronized (gmsclient_2.u) {
            gmsclient_2.v = null;
        }
        mm gmsclient = this.o;

        int i = this.n;
        Handler handler = gmsclient.s;

        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
