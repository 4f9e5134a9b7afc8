/*
 * Adapts three kinds of SQL statement to one StatementBase interface, with the constructor fixing
 * the mode and the delegate. Mode 0 forwards every call to a CompiledStatement and, when stepped,
 * sets the connection's write-ahead logging from the first column. Mode 1 wraps a
 * DelegateStatement prepared by the connection: values bind through it and z executes it, but it
 * yields no rows, so every column read throws "no row". Mode 2 holds a TransactionAction: binding
 * throws "column index out of range", and z runs the matching transaction call on the connection.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.lang.reflect.Method;

public final class StatementWrapper extends StatementBase {
   /**
    * 0 means a compiled statement, 1 a connection-prepared statement without result rows, and 2 a
    * transaction action. The value never changes after construction.
    */
   public final int mode;
   public final Object delegate;

   public StatementWrapper(DatabaseConnection2 connection, String sql, CompiledStatement statement) {
      this.mode = 0;
      // These calls throw NullPointerException on a null connection or sql.
      connection.getClass();
      sql.getClass();
      super(connection, sql);
      this.delegate = statement;
   }

   public StatementWrapper(DatabaseConnection2 connection, String sql, TransactionAction action) {
      this.mode = 2;
      connection.getClass();
      sql.getClass();
      super(connection, sql);
      this.delegate = action;
   }

   public StatementWrapper(DatabaseConnection2 connection, String sql) {
      this.mode = 1;
      connection.getClass();
      sql.getClass();
      super(connection, sql);
      // The connection prepares the delegate from sql during construction.
      this.delegate = connection.j(sql);
   }

   @Override
   public final void close() throws IOException {
      int mode = this.mode;
      Object delegate = this.delegate;
      switch(mode) {
      case 0:
         ((CompiledStatement)delegate).close();
         break;
      case 1:
         ((DelegateStatement)delegate).close();
         // Modes 1 and 2 set the inherited flag p on close. Mode 0 only closes the compiled
         // statement.
         this.p = true;
         break;
      default:
         this.p = true;
      }

   }

   @Override
   public final void f(int index) {
      int mode = this.mode;
      Object delegate = this.delegate;
      switch(mode) {
      case 0:
         ((CompiledStatement)delegate).f(index);
         break;
      case 1:
         // a() from StatementBase runs before the delegate is touched.
         this.a();
         ((DelegateStatement)delegate).f(index);
         break;
      default:
         this.a();
         // A transaction action takes no parameters, so any bind index is reported out of range.
         // If throwSqliteError ever returned, throw null would still end the call with an
         // exception.
         PermissionUtils.throwSqliteError(25, "column index out of range");
         throw null;
      }

   }

   @Override
   public final void g(int index, long value) {
      int mode = this.mode;
      Object delegate = this.delegate;
      switch(mode) {
      case 0:
         ((CompiledStatement)delegate).g(index, value);
         break;
      case 1:
         this.a();
         ((DelegateStatement)delegate).g(index, value);
         break;
      default:
         this.a();
         PermissionUtils.throwSqliteError(25, "column index out of range");
         throw null;
      }

   }

   @Override
   public final byte[] getBlob(int index) {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).getBlob(index);
      case 1:
         this.a();
         // Mode 1 and 2 statements never have a current row, so each column read fails the same
         // way.
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      default:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      }
   }

   @Override
   public final int getColumnCount() {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).getColumnCount();
      case 1:
         this.a();
         // Reports zero columns for the modes without result rows.
         return 0;
      default:
         this.a();
         return 0;
      }
   }

   @Override
   public final String getColumnName(int index) {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).getColumnName(index);
      case 1:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      default:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      }
   }

   @Override
   public final double getDouble(int index) {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).getDouble(index);
      case 1:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      default:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      }
   }

   @Override
   public final long getLong(int index) {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).getLong(index);
      case 1:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      default:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      }
   }

   @Override
   public void h() {
      int mode = this.mode;
      Object delegate = this.delegate;
      switch(mode) {
      case 0:
         ((CompiledStatement)delegate).h();
         break;
      case 1:
         this.a();
         ((DelegateStatement)delegate).h();
         break;
      default:
         super.h();
      }

   }

   @Override
   public final void i(int index, byte[] value) {
      int mode = this.mode;
      Object delegate = this.delegate;
      switch(mode) {
      case 0:
         // A null value is rejected with NullPointerException before binding, in every mode.
         value.getClass();
         ((CompiledStatement)delegate).i(index, value);
         break;
      case 1:
         value.getClass();
         this.a();
         ((DelegateStatement)delegate).i(index, value);
         break;
      default:
         value.getClass();
         this.a();
         PermissionUtils.throwSqliteError(25, "column index out of range");
         throw null;
      }

   }

   @Override
   public final boolean isNull(int index) {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).isNull(index);
      case 1:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      default:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      }
   }

   @Override
   public final String k(int index) {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).k(index);
      case 1:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      default:
         this.a();
         PermissionUtils.throwSqliteError(21, "no row");
         throw null;
      }
   }

   @Override
   public void reset() {
      // Only compiled statements reset themselves. The other modes use the base behaviour.
      switch(this.mode) {
      case 0:
         ((CompiledStatement)this.delegate).reset();
         break;
      default:
         super.reset();
      }

   }

   @Override
   public final void w(int index, String value) {
      int mode = this.mode;
      Object delegate = this.delegate;
      switch(mode) {
      case 0:
         value.getClass();
         ((CompiledStatement)delegate).w(index, value);
         break;
      case 1:
         value.getClass();
         this.a();
         ((DelegateStatement)delegate).n(index, value);
         break;
      default:
         value.getClass();
         this.a();
         PermissionUtils.throwSqliteError(25, "column index out of range");
         throw null;
      }

   }

   @Override
   public boolean x() {
      switch(this.mode) {
      case 0:
         return ((CompiledStatement)this.delegate).x();
      default:
         return super.x();
      }
   }

   @Override
   public final boolean z() {
      try {
         int mode = this.mode;
         DatabaseConnection2 connection = this.n;
         Object delegate = this.delegate;
         switch(mode) {
         case 0: {
            CompiledStatement statement = (CompiledStatement)delegate;
            // Treats the first text column as a journal mode. A value equal to "wal" ignoring
            // case, such as "WAL", turns write-ahead logging on for the connection's database, and
            // anything else, such as "delete", turns it off.
            boolean hasRow = statement.z();
            if (statement.k(0).equalsIgnoreCase("wal")) {
               connection.n.enableWriteAheadLogging();
            } else {
               connection.n.disableWriteAheadLogging();
            }

            return hasRow;
         }
         case 1:
            this.a();
            ((DelegateStatement)delegate).o.execute();
            return false;
         default: {
            // Maps the action's ordinal to connection calls: 0 runs s then m, 1 runs m, 2 runs a,
            // 3 runs c, 4 takes the reflective path, and any other value throws. Every path
            // returns false.
            int ordinal = ((TransactionAction)delegate).ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal == 4) {
                           Integer zero = 0;
                           SQLiteDatabase database = connection.n;
                           // Both lazily looked-up methods must be available. If either is null,
                           // the connection's a() is used instead.
                           fa1 outerLazy = DatabaseConnection2.r;
                           if ((Method)outerLazy.getValue() != null) {
                              fa1 innerLazy = DatabaseConnection2.q;
                              if ((Method)innerLazy.getValue() != null) {
                                 Method outerMethod = (Method)outerLazy.getValue();
                                 outerMethod.getClass();
                                 Method innerMethod = (Method)innerLazy.getValue();
                                 innerMethod.getClass();
                                 // A null argument array calls the method with no arguments. Its
                                 // result becomes the receiver of the outer call, made with (0,
                                 // null, 0, null).
                                 Object target = innerMethod.invoke(database, null);
                                 if (target != null) {
                                    outerMethod.invoke(target, zero, null, zero, null);
                                    return false;
                                 }

                                 // A null receiver is reported as an illegal state instead of
                                 // calling the outer method.
                                 CoroutineErrorHelper.illegalState("Required value was null.");
                                 return false;
                              }
                           }

                           connection.a();
                        } else {
                           AppHelpers.throwNoWhenBranch();
                        }
                     } else {
                        connection.c();
                     }
                  } else {
                     connection.a();
                  }
               } else {
                  connection.m();
               }
            } else {
               connection.s();
               connection.m();
            }

            return false;
         }
         }
      } catch (Throwable thrown) {
         // Rethrows the throwable unchanged, letting checked exceptions from Method.invoke escape
         // a method that declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from the reflective calls without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
