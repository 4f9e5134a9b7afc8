/*
 * Room database for the app, wired without generated code. The constructor hands this instance to
 * a Room builder, and each DAO getter creates its DAO on first request and reuses it afterwards.
 * The open delegate, built from version and IDENTITY_HASH, creates or drops every table listed in
 * Tables. onOpen starts the invalidation tracker, whose table list comes from the same
 * Tables.TABLE_COLUMNS keys. getInstance defers to DatabaseHolder.
 */
package unnamed

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection

/**
 * The app's SQLite database ("purchase_order_maker.db") through Room: one instance per process
 * ([getInstance], made by [DatabaseHolder]), schema version [version], the tables of [Tables].
 * What Room's annotation processor would generate (the open delegate that creates the tables, the
 * invalidation tracker, the DAO getters) is written here by hand.
 */
class AppDatabase(context: Context, @JvmField val version: Int) : RoomDatabase() {

    init {
        // The builder configures this instance (init(configuration)) and opens it on first use.
        RoomCalls.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME) { this }.build()
    }

    private var businessLoader: BusinessLoader? = null
    private var vendorDao: VendorDao? = null
    private var clientDao: ClientDao? = null
    private var recipientDao: RecipientDao? = null
    private var itemDao: ItemDao? = null
    private var unitDao: ItemUnitDao? = null
    private var taxDao: TaxLoader? = null
    private var termsDao: TermsDao? = null
    private var notesDao: NotesDao? = null
    private var signatureDao: SignatureDao? = null
    private var templateDao: TemplateDao? = null
    private var recentOrderDao: DiscountConverter? = null
    private var purchaseOrderDao: PurchaseOrderDao? = null

    @Synchronized
    fun businessLoader(): BusinessLoader = businessLoader ?: BusinessLoader(this).also { businessLoader = it }

    @Synchronized
    fun vendorDao(): VendorDao = vendorDao ?: VendorDao(this).also { vendorDao = it }

    @Synchronized
    fun clientDao(): ClientDao = clientDao ?: ClientDao(this).also { clientDao = it }

    /** The clients DAO (the app's DAO for bill-to clients). */
    fun appDao(): ClientDao = clientDao()

    @Synchronized
    fun recipientDao(): RecipientDao = recipientDao ?: RecipientDao(this).also { recipientDao = it }

    @Synchronized
    fun itemDao(): ItemDao = itemDao ?: ItemDao(this).also { itemDao = it }

    @Synchronized
    fun unitDao(): ItemUnitDao = unitDao ?: ItemUnitDao(this).also { unitDao = it }

    @Synchronized
    fun taxDao(): TaxLoader = taxDao ?: TaxLoader(this).also { taxDao = it }

    @Synchronized
    fun termsDao(): TermsDao = termsDao ?: TermsDao(this).also { termsDao = it }

    @Synchronized
    fun notesDao(): NotesDao = notesDao ?: NotesDao(this).also { notesDao = it }

    @Synchronized
    fun signatureDao(): SignatureDao = signatureDao ?: SignatureDao(this).also { signatureDao = it }

    @Synchronized
    fun templateDao(): TemplateDao = templateDao ?: TemplateDao(this).also { templateDao = it }

    @Synchronized
    fun recentOrderDao(): DiscountConverter = recentOrderDao ?: DiscountConverter(this).also { recentOrderDao = it }

    @Synchronized
    fun purchaseOrderDao(): PurchaseOrderDao = purchaseOrderDao ?: PurchaseOrderDao(this).also { purchaseOrderDao = it }

    /**
     * version is passed as the schema version, and IDENTITY_HASH as both the identity hash and the
     * legacy hash that Room compares with the stored one.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(version, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // Runs each create statement in the order that createStatements returns them.
            for (sql in Tables.createStatements()) {
                RoomCalls.execSQL(connection, sql)
            }
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            for (table in Tables.TABLE_COLUMNS.keys) {
                // IF EXISTS lets the drop run over a file that lacks some of the tables without
                // failing.
                RoomCalls.execSQL(connection, "DROP TABLE IF EXISTS `$table`")
            }
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
            // Binds the tracker from createInvalidationTracker to the newly opened connection, so
            // table changes can be reported.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
    }

    /**
     * Tracks every table named in Tables.TABLE_COLUMNS; the two empty maps mean no shadow tables
     * and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *Tables.TABLE_COLUMNS.keys.toTypedArray())

    override fun clearAllTables() {
        // Clears every table in Tables.TABLE_COLUMNS, the same set the tracker watches.
        performClear(false, *Tables.TABLE_COLUMNS.keys.toTypedArray())
    }

    companion object {
        /**
         * Name of the database file in the app's databases folder.
         */
        const val NAME = "purchase_order_maker.db"

        /** Stands for the schema of [Tables]; Room checks it when it opens an existing file. */
        private const val IDENTITY_HASH = "6f1c2b8e4d7a49e0b3c5a1f2d8e9c7b4"

        @JvmStatic
        fun getInstance(context: Context): AppDatabase = DatabaseHolder.getInstance(context)
    }
}
