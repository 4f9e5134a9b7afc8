/*
 * Bundles four unrelated two-argument callbacks, picked by kind, each casting owner to what it
 * needs. They cover a Google Drive result for the backup screen, an incoming link for the main
 * screen, a coroutine-context check for a flow collector, and a search for the first of several
 * strings in a text. Every branch casts its arguments to fixed types, so callers must pair each
 * kind with a matching owner and arguments or get a ClassCastException. The backup and link
 * branches return Unit, the context check returns an Integer, and the search returns a Pair or
 * null.
 */
package unnamed;

import android.net.Uri;

import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.google.api.services.drive.Drive;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class DispatchFunction2 implements BinaryFunction {
   public final int kind;
   public final Object owner;

   public DispatchFunction2(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object first, Object second) {
      Object result = null;
      switch(this.kind) {
      case 0: {
         BackupAndRestoreActivity activity = (BackupAndRestoreActivity)this.owner;
         Drive drive = (Drive)first;
         Pair pair = (Pair)second;
         int state = BackupAndRestoreActivity.DEFAULT_STATE;
         // Refreshes the Drive status first. In LINK mode the drive is not handed to handleDrive.
         activity.refreshDriveStatus();
         if (activity.backupMode != BackupMode.LINK) {
            activity.handleDrive(drive);
         }

         // A pending sign-in is consumed once: the flag is cleared before toggling auto backup, so
         // a later callback does not toggle again. Without one, LINK mode with no Drive sign-in
         // launches the sign-in flow.
         if (activity.awaitingSignIn) {
            activity.awaitingSignIn = false;
            activity.toggleAutoBackup();
         } else if (activity.backupMode == BackupMode.LINK && !activity.isSignedInToDrive()) {
            activity.requireDriveSignIn(new SignInLauncherAction(activity, 3));
         }

         return Unit.INSTANCE;
      }
      case 1: {
         MainActivity activity = (MainActivity)this.owner;
         Uri uri = (Uri)first;
         Map extras = (Map)second;
         int flags = MainActivity.NO_FLAGS;
         // Throws NullPointerException on null extras before anything else runs.
         extras.getClass();
         // Only a non-null link from a premium user proceeds. It is handled once the current
         // business is observed, through DispatchFunction kind 4 wrapped in an ObserverAdapter.
         if (uri != null && activity.getBillingClient().prefs.isPremium()) {
            ObservableValue data = ((BusinessManager)activity.cartViewModel.getValue()).getCurrentBusiness();
            DispatchFunction callback = new DispatchFunction(activity, uri, extras, 4);
            data.observe(activity, new ObserverAdapter(17, callback));
         }

         return Unit.INSTANCE;
      }
      case 2: {
         SafeCollector holder = (SafeCollector)this.owner;
         int count = (Integer)first;
         CoroutineContext.Element element = (CoroutineContext.Element)second;
         // Folds one element of the emission context into count. Each element matching the
         // collector's context adds one, and a differing non-job element yields Integer.MIN_VALUE.
         CoroutineContext.Key key = element.getKey();
         CoroutineContext.Element collectElement = holder.collectContext.get(key);
         // Jobs are compared by ancestry rather than identity, so emissions from ScopeCoroutine
         // children nested under the collector's job are accepted.
         if (key == Job.Key) {
            Job collectJob = (Job)collectElement;
            Job job = (Job)element;
            Job emissionParent = null;

            // Walk up the emitting job's parents until the collecting job or a non-child job is reached
            while(job != null) {
               // Stops at the collector's job or at the first job that is not a ScopeCoroutine.
               // Running out of parents leaves emissionParent null.
               if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                  emissionParent = job;
                  break;
               }

               Job parent = job.getParent();
               if (parent != null) {
                  job = parent;
                  continue;
               }

               job = null;
            }

            // Emission from any other coroutine throws, because the collector is not thread-safe.
            if (emissionParent != collectJob) {
               StringBuilder message = new StringBuilder("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
               message.append(emissionParent);
               message.append(", expected child of ");
               message.append(collectJob);
               message.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
               throw new IllegalStateException(message.toString().toString());
            }

            // A null collector job matches a null emission parent but adds nothing to the count.
            if (collectJob != null) {
               ++count;
            }
         } else if (element != collectElement) {
            count = Integer.MIN_VALUE;
         } else {
            ++count;
         }

         return count;
      }
      default: {
         // Finds the earliest position at or after startIndex where any candidate occurs,
         // case-sensitively. It returns a Pair of that position and the matched candidate's
         // length, or null.
         List candidates = (List)this.owner;
         CharSequence text = (CharSequence)first;
         int startIndex = (Integer)second;
         text.getClass();
         Pair match;
         search: {
            // A single candidate needs just one indexOf. An empty list falls to the scanning
            // branch, finds nothing and returns null.
            if (candidates.size() == 1) {
               int size = candidates.size();
               if (size == 0) {
                  throw new NoSuchElementException("List is empty.");
               }

               if (size != 1) {
                  AppHelpers.throwIllegalArgumentMessage("List has more than one element.");
                  return result;
               }

               String candidate = (String)candidates.get(0);
               int index = StringsKt.indexOf(text, candidate, startIndex, false);
               if (index >= 0) {
                  Integer position = index;
                  match = new Pair(position, candidate);
               } else {
                  match = null;
               }
            } else {
               // Negative starts are clamped to 0. The range end is text.length() inclusive, so an
               // empty candidate can match even at the very end.
               if (startIndex < 0) {
                  startIndex = 0;
               }

               IntRange range = new IntRange(startIndex, text.length());
               boolean isString = text instanceof String;
               int last = range.getLast();
               // Strings use String.regionMatches and other CharSequences use the Kotlin helper,
               // both without ignoring case.
               if (isString) {
                  // A startIndex past the end tries no position and gives null.
                  if (startIndex <= last) {
                     while(true) {
                        Iterator iterator = candidates.iterator();
                        Object found;
                        String candidate;
                        // Candidates are tried in list order at each position, so earlier
                        // positions win first and, at one position, the earlier entry wins. For
                        // example, text "abcab" with ["ca","b"] from 0 fails at 0, then "b"
                        // matches at 1, giving (1, 1).
                        do {
                           if (!iterator.hasNext()) {
                              found = null;
                              break;
                           }

                           found = iterator.next();
                           candidate = (String)found;
                        } while(!candidate.regionMatches(0, (String)text, startIndex, candidate.length()));

                        String matched = (String)found;
                        if (matched != null) {
                           Integer position = startIndex;
                           match = new Pair(position, matched);
                           break search;
                        }

                        if (startIndex == last) {
                           break;
                        }

                        ++startIndex;
                     }

                     match = null;
                  } else {
                     match = null;
                  }
               } else if (startIndex <= last) {
                  while(true) {
                     Iterator iterator = candidates.iterator();
                     Object found;
                     String candidate;
                     do {
                        if (!iterator.hasNext()) {
                           found = null;
                           break;
                        }

                        found = iterator.next();
                        candidate = (String)found;
                     } while(!StringsKt.regionMatches(candidate, 0, text, startIndex, candidate.length(), false));

                     String matched = (String)found;
                     if (matched != null) {
                        Integer position = startIndex;
                        match = new Pair(position, matched);
                        break search;
                     }

                     if (startIndex == last) {
                        break;
                     }

                     ++startIndex;
                  }

                  match = null;
               } else {
                  match = null;
               }
            }
         }

         // Turns the found (position, candidate) into (position, length). Without a match, result
         // stays null.
         if (match != null) {
            Object position = match.first;
            Integer length = ((String)match.second).length();
            result = new Pair(position, length);
         }

         return result;
      }
      }
   }
}
