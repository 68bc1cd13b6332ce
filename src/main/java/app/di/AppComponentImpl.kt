/*
 * Builds the app's object graph by hand. Each field wraps a SwitchingProvider whose numeric id
 * picks one branch of a single `when`, and that branch builds the object, pulling its dependencies
 * from the component's other fields at that moment. Most fields are wrapped in DoubleCheck, so
 * each object is built once and shared. The worker factory and the image source factory use
 * SingleCheck, and the folder data source is not wrapped, so every get() builds a new one. Nothing
 * is built when the component is constructed. The chain starts only at injectCompressImageApp,
 * getSettingsRepository or a field's get(); for example, the settings repository pulls the
 * DataStore, which pulls the serializer, which pulls Json.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.common.CacheLambda
import app.database.Database
import app.decoder.FormatDecoder
import app.dispatchers.AppDispatchers
import app.imagecompress.ImageProcessorRepositoryImpl
import app.imagecompress.RevisionRepository as ProcessedImageRepositoryImpl
import app.imagecompress.ImageProcessorRepository
import app.imagecompress.RevisionRepository as ProcessedImageRepository
import app.imagepicker.paging.FolderPagingSource as FolderDataSource
import app.imagepicker.paging.ImagePagingSource as ImageDataSource
import app.picker.ImagePickerRepository
import app.imagepicker.providers.FolderProvider
import app.imagepicker.providers.ImageProvider
import app.imagepicker.repository.ImagePickerRepositoryImpl
import app.convert.PhotoTool
import app.font.database.RevisionAdapters
import com.lansavia.image.compressor.data.db.daos.RevisionDao as RevisionFileStore
import app.revision.dao.RevisionDaoImpl
import app.serialization.JsonConfigLambda
import app.storage.ProduceFileLambda
import app.ui.lambdas.ActionLambda
import coil3.ImageLoader
import coil3.request.crossfade
import com.google.common.collect.ImmutableMap
import com.lansavia.image.compressor.CompressImageApp
import com.lansavia.image.compressor.data.imageprocessing.workers.ImageProcessorWorker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import pdf.PdfDecoder
import settings.Preferences as Settings
import settings.PreferencesStore as SettingsSerializer
import settings.PresenterServices
import settings.repository.SettingsRepository

/**
 * applicationContextModule is the only source of the Application and Context handed to the SQLite
 * driver, DataStore, WorkManager, image provider and image loader.
 */
class AppComponentImpl(val applicationContextModule: ApplicationContextModule) : ApplicationComponent {

    val self: AppComponentImpl = this

    /**
     * A single AppDispatchers (IO and Main) is shared by the worker, DAO, repositories, data
     * sources and the settings DataStore scope.
     */
    val appDispatchersProvider: Provider<AppDispatchers> =
        DoubleCheck.provider(SwitchingProvider<AppDispatchers>(this, 1))

    /**
     * The driver is reached only through appDatabaseProvider, so the database file is first opened
     * when the DAO first needs the Database.
     */
    val getAppDatabaseProvider: Provider<SqlDriver> =
        DoubleCheck.provider(SwitchingProvider<SqlDriver>(this, 4))

    val appDatabaseProvider: Provider<Database> =
        DoubleCheck.provider(SwitchingProvider<Database>(this, 3))

    /**
     * The shared DAO is read by the worker factory (id 0), ProcessedImageRepositoryImpl (id 9) and
     * ImageProcessorRepositoryImpl (id 16).
     */
    val getRevisionFileStoreProvider: Provider<RevisionFileStore> =
        DoubleCheck.provider(SwitchingProvider<RevisionFileStore>(this, 2))

    /**
     * SingleCheck memoizes without locking, so a race may build two factories. The factory object
     * holds no fields and reads its dependencies only inside create. It is typed Any so it fits
     * the worker map built in injectCompressImageApp.
     */
    val workerFactory: Provider<Any> =
        SingleCheck.provider(SwitchingProvider<Any>(this, 0))

    val jsonProvider: Provider<Json> =
        DoubleCheck.provider(SwitchingProvider<Json>(this, 8))

    val settingsSerializerProvider: Provider<SettingsSerializer> =
        DoubleCheck.provider(SwitchingProvider<SettingsSerializer>(this, 7))

    /**
     * DataStore allows only one active instance per file in a process, so this binding has to stay
     * a DoubleCheck singleton.
     */
    val getSettingsDataStoreProvider: Provider<DataStore<Settings>> =
        DoubleCheck.provider(SwitchingProvider<DataStore<Settings>>(this, 6))

    val settingsRepository: Provider<SettingsRepository> =
        DoubleCheck.provider(SwitchingProvider<SettingsRepository>(this, 5))

    val fileStore: Provider<ProcessedImageRepository> =
        DoubleCheck.provider(SwitchingProvider<ProcessedImageRepository>(this, 9))

    /**
     * This resolves to GlobalScope (id 10), so coroutines launched in it are tied to no screen or
     * component lifetime.
     */
    val appScope: Provider<CoroutineScope> =
        DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this, 10))

    val imageProviderProvider: Provider<ImageProvider> =
        DoubleCheck.provider(SwitchingProvider<ImageProvider>(this, 13))

    /**
     * This is a factory rather than a data source, because each create call needs its own folder
     * id and image id list.
     */
    val imageDataSourceFactoryProvider: Provider<ImageDataSource.Factory> =
        SingleCheck.provider(SwitchingProvider<ImageDataSource.Factory>(this, 12))

    val folderProviderProvider: Provider<FolderProvider> =
        DoubleCheck.provider(SwitchingProvider<FolderProvider>(this, 15))

    /** Unscoped: a Pager needs a new FolderDataSource for each load of the folder list. */
    val folderDataSourceProvider: Provider<FolderDataSource> =
        SwitchingProvider<FolderDataSource>(this, 14)

    /**
     * The picker repository receives the folder provider's get as a function reference, so it can
     * ask for a new FolderDataSource whenever it needs one instead of holding a single instance.
     */
    val compressorEngine: Provider<ImagePickerRepository> =
        DoubleCheck.provider(SwitchingProvider<ImagePickerRepository>(this, 11))

    val getImageProcessorManagerProvider: Provider<WorkManager> =
        DoubleCheck.provider(SwitchingProvider<WorkManager>(this, 17))

    /**
     * This combines WorkManager, the processed-image repository, the dispatchers and the DAO, all
     * of them singletons shared with the other bindings.
     */
    val fileRepository: Provider<ImageProcessorRepository> =
        DoubleCheck.provider(SwitchingProvider<ImageProcessorRepository>(this, 16))

    val imageLoader: Provider<ImageLoader> =
        DoubleCheck.provider(SwitchingProvider<ImageLoader>(this, 18))

    /**
     * The worker's class name is the map key because the Hilt worker factory looks up assisted
     * factories by the worker class name WorkManager passes in. If this string stops matching
     * ImageProcessorWorker's class name, that worker cannot be created.
     */
    @Suppress("UNCHECKED_CAST")
    override fun injectCompressImageApp(app: CompressImageApp) {
        val workerFactories = ImmutableMap.of<String, Provider<Any>>(
            "com.lansavia.image.compressor.data.imageprocessing.workers.ImageProcessorWorker",
            workerFactory
        )
        // The unchecked cast widens the stored Provider<Any> to the provider type the Hilt factory
        // expects. It holds because id 0 returns a WorkerAssistedFactory.
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            workerFactories as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
        )
    }

    /**
     * Every call returns the same memoized repository instance.
     */
    override fun getSettingsRepository(): SettingsRepository = settingsRepository.get()

    /**
     * presenterServices is the same settings repository seen as PresenterServices, so both
     * accessors share one instance.
     */
    override val presenterServices: PresenterServices
        get() = getSettingsRepository()

    /**
     * Each call makes a new DispatcherHolder that wraps this component.
     */
    override fun getDispatcherHolder(): DispatcherHolder = DispatcherHolder(self)

    /**
     * One class stands for every binding, with switchId choosing the branch in get(). get() builds
     * a new object on every call; sharing comes only from the DoubleCheck or SingleCheck wrapper
     * on the field. A new binding needs both a branch here and a field that points at its id.
     */
    class SwitchingProvider<T>(
        val component: AppComponentImpl,
        val switchId: Int
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = component
            return when (switchId) {
                // This is an assisted factory. WorkManager supplies the context and parameters for
                // each run, and the component adds the dispatchers and DAO when the worker is
                // created.
                0 -> object : WorkerAssistedFactory<ImageProcessorWorker> {
                    override fun create(appContext: Context, parameters: WorkerParameters): ImageProcessorWorker {
                        return ImageProcessorWorker(
                            appContext,
                            parameters,
                            component.appDispatchersProvider.get(),
                            component.getRevisionFileStoreProvider.get(),
                        )
                    }
                } as T
                1 -> AppDispatchers(
                    Dispatchers.IO,
                    Dispatchers.Main,
                ) as T
                2 -> RevisionDaoImpl(
                    component.appDatabaseProvider.get(),
                    component.appDispatchersProvider.get(),
                ) as T
                3 -> {
                    // Asking for the driver here is what first builds it through id 4.
                    val driver = component.getAppDatabaseProvider.get()
                    // EnumColumnAdapter stores PhotoTool by constant name, so renaming a
                    // constant makes existing rows fail to decode.
                    Database(
                        driver,
                        RevisionAdapters(EnumColumnAdapter<PhotoTool>()),
                    ) as T
                }
                4 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        component.applicationContextModule
                    )
                    // Because the schema is passed, the driver creates the tables from
                    // Database.Schema when compress-image.db does not exist yet.
                    AndroidSqliteDriver(
                        schema = Database.Schema,
                        context = application,
                        name = "compress-image.db",
                    ) as T
                }
                5 -> SettingsRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                    component.getSettingsDataStoreProvider.get(),
                    component.appDispatchersProvider.get(),
                ) as T
                6 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    )
                    val dispatchers = component.appDispatchersProvider.get()
                    val serializer = component.settingsSerializerProvider.get()
                    // The DataStore runs in its own scope on the IO dispatcher with a
                    // SupervisorJob, so a failing child does not cancel that scope for later work.
                    // ProduceFileLambda(context, 3) supplies the backing file.
                    DataStoreFactory.create(
                        serializer = serializer,
                        scope = CoroutineScope(dispatchers.io + SupervisorJob()),
                        produceFile = ProduceFileLambda(context, 3),
                    ) as T
                }
                // The serializer reuses the single Json built by id 8, so settings encoding
                // follows the one configuration given by JsonConfigLambda(3).
                7 -> SettingsSerializer(component.jsonProvider.get()) as T
                8 -> Json(builderAction = JsonConfigLambda(3)) as T
                9 -> ProcessedImageRepositoryImpl(
                    component.getRevisionFileStoreProvider.get(),
                    component.appDispatchersProvider.get(),
                ) as T
                10 -> GlobalScope as T
                // folderDataSourceProvider is unscoped, so the function reference yields a new
                // FolderDataSource on every call, while the other three arguments are shared
                // singletons.
                11 -> ImagePickerRepositoryImpl(
                    component.imageDataSourceFactoryProvider.get(),
                    component.folderDataSourceProvider::get,
                    component.imageProviderProvider.get(),
                    component.appDispatchersProvider.get(),
                ) as T
                // Dispatchers and the image provider are fetched on each create call. Both are
                // DoubleCheck singletons, so every ImageDataSource shares the same instances.
                12 -> object : ImageDataSource.Factory {
                    override fun create(folderId: Long?, imageIds: List<Long>): ImageDataSource {
                        return ImageDataSource(
                            folderId,
                            imageIds,
                            component.appDispatchersProvider.get(),
                            component.imageProviderProvider.get(),
                        )
                    }
                } as T
                13 -> ImageProvider(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        component.applicationContextModule
                    )
                ) as T
                // Nothing memoizes this branch, so every call returns a new FolderDataSource over
                // the shared folder provider.
                14 -> FolderDataSource(
                    component.appDispatchersProvider.get(),
                    component.folderProviderProvider.get(),
                ) as T
                // FolderProvider is built on top of the shared ImageProvider rather than its own
                // context.
                15 -> FolderProvider(component.imageProviderProvider.get()) as T
                16 -> ImageProcessorRepositoryImpl(
                    component.getImageProcessorManagerProvider.get(),
                    component.fileStore.get(),
                    component.appDispatchersProvider.get(),
                    component.getRevisionFileStoreProvider.get(),
                ) as T
                // WorkManager.getInstance returns the process-wide WorkManager, so the DoubleCheck
                // only avoids repeated lookups.
                17 -> WorkManager.getInstance(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                ) as T
                18 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                        component.applicationContextModule
                    )
                    // The loader's memory and disk caches come from CacheLambda and ActionLambda
                    // over the application. Two decoders are added in the order PdfDecoder, then
                    // FormatDecoder, and crossfade(200) fades loaded images in over 200 ms.
                    ImageLoader.Builder(application)
                        .memoryCache(CacheLambda(application, 7))
                        .diskCache(ActionLambda(application, 2))
                        .components {
                            add(PdfDecoder.Factory())
                            add(FormatDecoder.Factory())
                        }
                        .crossfade(200)
                        .build() as T
                }
                else -> throw AssertionError(switchId)
            }
        }
    }
}
