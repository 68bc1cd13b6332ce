package app.di

import advanced.AdvancedCompressPhotoPresenter
import advanced.AdvancedCompressPhotoPresenterFactory
import advanced.AdvancedCompressPhotoUiFactory
import android.app.Activity
import app.ads.navigation.InterstitialAdNavigator
import app.compare.ComparePresenter
import app.compare.ComparePresenterFactory
import app.compare.CompareUiFactory
import app.compose.ImagePickerPresenter
import app.compose.ImagePickerPresenterFactory
import app.compose.ImagePickerUiFactory
import app.evteno.EvteNoPresenter
import app.evteno.EvteNoPresenterFactory
import app.evteno.EvteNoUiFactory
import app.editor.presenter.AssistedEditPhotoPresenter
import app.editor.presenter.AssistedEditPhotoPresenterFactory
import app.editor.presenter.EditPhotoUiFactory
import app.home.HomePresenter
import app.home.HomePresenterFactory
import app.home.HomeScreenFactory
import app.lambdas.AssistedShowcasePresenter
import app.lambdas.AssistedShowcasePresenterFactory
import app.lambdas.ShowcasePresenterFactory
import app.result.ResultPresenter
import app.result.ResultPresenterFactory
import app.result.ResultScreenFactory
import app.screen.CropResult
import app.ui.host.AppContentHost
import app.ui.host.MainUi
import app.ui.sections.ConvertPhotoFormatPresenter
import app.ui.sections.ConvertPhotoFormatPresenterFactory
import app.ui.sections.ConvertPhotoFormatUiFactory
import cropphoto.CropPhotoPresenter
import cropphoto.CropPhotoPresenterFactory
import cropphoto.CropPhotoUiFactory
import compress.photo.CompressPhotoPresenter
import compress.photo.CompressPhotoPresenterFactory
import compress.photo.CompressPhotoScreenFactory
import intro.IntroSecondPresenter
import intro.IntroSecondPresenterFactory
import intro.IntroSecondUiFactory
import java.util.UUID
import language.LanguagePresenter
import language.LanguagePresenterFactory
import language.LanguageUiFactory
import app.convert.PhotoTool
import progress.ProgressPresenter
import progress.ProgressPresenterFactory
import progress.ProgressScreenFactory
import storage.FileStore
import ui.intro.first.IntroFirstPresenter
import ui.intro.first.IntroFirstPresenterFactory
import ui.intro.first.IntroFirstUiFactory
import ui.settings.SettingsPresenter
import ui.settings.SettingsPresenterFactory
import ui.settings.SettingsUiFactory

/**
 * Wiring for the whole app. Every binding has an integer id from 0 to 53, each used exactly once.
 * A field here and a branch in SwitchingProvider.get must agree on that id. A new binding needs an
 * unused id (the next is 54) plus a matching branch, or get throws AssertionError.
 */
class AppComponent(
  val appModule: AppComponentImpl,
) : AbstractComponentHost() {
  /**
   * Saved so that toBuilder can hand this same instance to the builder.
   */
  val self: AppComponent = this

  /**
   * Binding 0. getSession reads it through this field, so changing its id means changing the
   * branch in SwitchingProvider.get as well.
   */
  val sessionProvider: Ac.b_2<tc.a_2> = ComponentProviders.create(appModule, this, 0)

  val appContentHostProvider: Ac.b_2<AppContentHost> = ComponentProviders.create(appModule, this, 1)

  /**
   * Declared before circuitProvider, fileStoreProvider and interstitialAdNavigatorFactoryProvider,
   * which binding 52 reads. That only works because those reads happen inside get(), after
   * construction, not while this initializer runs.
   */
  val mainUiProvider: Ac.b_2<MainUi> = ComponentProviders.create(appModule, this, 52)

  override fun getSession(): tc.a_2 = sessionProvider.get()

  /**
   * Copies the module and this component into a fresh builder. Nothing else is copied.
   */
  override fun toBuilder(): AppComponentBuilder {
    val builder = AppComponentBuilder()
    builder.appModule = appModule
    builder.self = self
    return builder
  }

  /**
   * Ids 3 to 18 are screen UI factories built with no arguments. Binding 2 collects all sixteen
   * into one list, so a new screen must be added to that list too.
   */
  val mainPresenterProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 3)

  val imagePickerUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 4)

  val compressPhotoScreenFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 5)

  val progressScreenFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 6)

  val resultScreenFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 7)

  val editPhotoUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 8)

  val cropPhotoUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 9)

  val advancedCompressPhotoUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 10)

  val convertPhotoFormatUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 11)

  val evteNoUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 12)

  val showcasePresenterFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 13)

  val compareUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 14)

  val introFirstUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 15)

  val introSecondUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 16)

  val settingsUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 17)

  val languageUiFactoryProvider: Ac.b_2<ka.a_2.a_3> = ComponentProviders.create(appModule, this, 18)

  /**
   * Each presenter factory binding (odd ids 19 to 49) wraps the assisted factory whose id follows
   * it (even ids 20 to 50). The assisted factory supplies the module dependencies.
   */
  val homePresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> = ComponentProviders.create(appModule, this, 19)

  val homeAssistedFactoryProvider: Ac.b_2<HomePresenterFactory.AssistedPresenterFactory> =
    Ac.c_2.a(SwitchingProvider<HomePresenterFactory.AssistedPresenterFactory>(appModule, this, 20))

  val imagePickerPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> = ComponentProviders.create(appModule, this, 21)

  val imagePickerAssistedFactoryProvider: Ac.b_2<ImagePickerPresenterFactory.AssistedPresenterFactory> =
    Ac.c_2.a(SwitchingProvider<ImagePickerPresenterFactory.AssistedPresenterFactory>(appModule, this, 22))

  val compressPhotoPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> = ComponentProviders.create(appModule, this, 23)

  val compressPhotoAssistedFactoryProvider: Ac.b_2<CompressPhotoPresenterFactory.AssistedFactory> =
    Ac.c_2.a(SwitchingProvider<CompressPhotoPresenterFactory.AssistedFactory>(appModule, this, 24))

  val progressPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> = ComponentProviders.create(appModule, this, 25)

  val progressAssistedFactoryProvider: Ac.b_2<ProgressPresenterFactory.AssistedProgressPresenterFactory> =
    Ac.c_2.a(SwitchingProvider<ProgressPresenterFactory.AssistedProgressPresenterFactory>(appModule, this, 26))

  val resultPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 27))

  val resultAssistedFactoryProvider: Ac.b_2<ResultPresenterFactory.AssistedPresenterFactory> =
    Ac.c_2.a(SwitchingProvider<ResultPresenterFactory.AssistedPresenterFactory>(appModule, this, 28))

  val editPhotoPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 29))

  val editPhotoAssistedFactoryProvider: Ac.b_2<AssistedEditPhotoPresenterFactory.AssistedEditPhotoFactory> =
    Ac.c_2.a(SwitchingProvider<AssistedEditPhotoPresenterFactory.AssistedEditPhotoFactory>(appModule, this, 30))

  val cropPhotoPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 31))

  val cropPhotoAssistedFactoryProvider: Ac.b_2<CropPhotoPresenterFactory.AssistedFactory> =
    Ac.c_2.a(SwitchingProvider<CropPhotoPresenterFactory.AssistedFactory>(appModule, this, 32))

  val advancedCompressPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 33))

  val advancedCompressAssistedFactoryProvider: Ac.b_2<AdvancedCompressPhotoPresenterFactory.AssistedPresenterFactory> =
    Ac.c_2.a(SwitchingProvider<AdvancedCompressPhotoPresenterFactory.AssistedPresenterFactory>(appModule, this, 34))

  val convertPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 35))

  val convertAssistedFactoryProvider: Ac.b_2<ConvertPhotoFormatPresenterFactory.PresenterAssistedFactory> =
    Ac.c_2.a(SwitchingProvider<ConvertPhotoFormatPresenterFactory.PresenterAssistedFactory>(appModule, this, 36))

  val evteNoPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 37))

  val evteNoAssistedFactoryProvider: Ac.b_2<EvteNoPresenterFactory.Factory> =
    Ac.c_2.a(SwitchingProvider<EvteNoPresenterFactory.Factory>(appModule, this, 38))

  val assistedShowcasePresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 39))

  val assistedShowcaseFactoryProvider: Ac.b_2<AssistedShowcasePresenterFactory.PresenterFactory> =
    Ac.c_2.a(SwitchingProvider<AssistedShowcasePresenterFactory.PresenterFactory>(appModule, this, 40))

  val comparePresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 41))

  val compareAssistedFactoryProvider: Ac.b_2<ComparePresenterFactory.AssistedFactory> =
    Ac.c_2.a(SwitchingProvider<ComparePresenterFactory.AssistedFactory>(appModule, this, 42))

  val introFirstPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 43))

  val introFirstAssistedFactoryProvider: Ac.b_2<IntroFirstPresenterFactory.PresenterCreator> =
    Ac.c_2.a(SwitchingProvider<IntroFirstPresenterFactory.PresenterCreator>(appModule, this, 44))

  val introSecondPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 45))

  val introSecondAssistedFactoryProvider: Ac.b_2<IntroSecondPresenterFactory.AssistedFactory> =
    Ac.c_2.a(SwitchingProvider<IntroSecondPresenterFactory.AssistedFactory>(appModule, this, 46))

  val settingsPresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 47))

  val settingsAssistedFactoryProvider: Ac.b_2<SettingsPresenterFactory.PresenterAssistedFactory> =
    Ac.c_2.a(SwitchingProvider<SettingsPresenterFactory.PresenterAssistedFactory>(appModule, this, 48))

  val languagePresenterFactoryProvider: Ac.b_2<ia.a_2.a_3> =
    Ac.a_2.a(SwitchingProvider<ia.a_2.a_3>(appModule, this, 49))

  val languageAssistedFactoryProvider: Ac.b_2<LanguagePresenterFactory.AssistedLanguagePresenterFactory> =
    Ac.c_2.a(SwitchingProvider<LanguagePresenterFactory.AssistedLanguagePresenterFactory>(appModule, this, 50))

  /**
   * Binding 2 reads all 32 UI and presenter factory fields above. A get() on it must only happen
   * after every one of those fields has been assigned.
   */
  val circuitProvider: Ac.b_2<ba.d_2> = Ac.a_2.a(SwitchingProvider<ba.d_2>(appModule, this, 2))

  /**
   * AppContentHost and MainUi take their FileStore from this binding (id 51). Presenters read
   * appModule.fileStore instead, a separate binding.
   */
  val fileStoreProvider: Ac.b_2<FileStore> = ComponentProviders.create(appModule, this, 51)

  val interstitialAdNavigatorFactoryProvider: Ac.b_2<InterstitialAdNavigator.NavigatorFactory> =
    Ac.c_2.a(SwitchingProvider<InterstitialAdNavigator.NavigatorFactory>(appModule, this, 53))

  /** Builds the binding selected by [id] each time [get] is called. */
  class SwitchingProvider<T>(
    val appModule: AppComponentImpl,
    val component: AppComponent,
    val id: Int,
  ) : Ac.b_2<T> {
    // T is erased, so the `as T` casts below check nothing at runtime. If an id maps to the wrong
    // type, a ClassCastException surfaces only where the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T =
      when (id) {
        // Each branch below builds a new object on every get(). Any sharing of instances depends
        // on the wrapper around the SwitchingProvider, not on this code.
        0 -> vc.e_2() as T
        // The circuit comes from binding 2, so asking for binding 1 also pulls in every screen
        // factory.
        1 ->
          AppContentHost(
            circuit = component.circuitProvider.get(), imageLoader = appModule.imageLoader.get(),
              fileStore = component.fileStoreProvider.get(), settingsRepository =
              appModule.settingsRepository.get()
          ) as T
        // Builds the circuit object from every UI factory and every presenter factory. A screen
        // missing from either list gets no factory here.
        2 -> {
          // Sixteen UI factories: six passed as plain arguments and ten in the spread array, ids 3
          // through 18 in order.
          val uiFactories = a7.w_2.p(component.mainPresenterProvider.get(),
              component.imagePickerUiFactoryProvider.get(),
              component.compressPhotoScreenFactoryProvider.get(),
              component.progressScreenFactoryProvider.get(),
              component.resultScreenFactoryProvider.get(), component.editPhotoUiFactoryProvider.get(),
              *arrayOf<ka.a_2.a_3>(component.cropPhotoUiFactoryProvider.get(),
              component.advancedCompressPhotoUiFactoryProvider.get(),
              component.convertPhotoFormatUiFactoryProvider.get(),
              component.evteNoUiFactoryProvider.get(),
              component.showcasePresenterFactoryProvider.get(),
              component.compareUiFactoryProvider.get(), component.introFirstUiFactoryProvider.get(),
              component.introSecondUiFactoryProvider.get(), component.settingsUiFactoryProvider.get(),
              component.languageUiFactoryProvider.get()))
          // Sixteen presenter factories, one per screen, in the same screen order as the UI list
          // above.
          val presenterFactories = a7.w_2.p(component.homePresenterFactoryProvider.get(),
              component.imagePickerPresenterFactoryProvider.get(),
              component.compressPhotoPresenterFactoryProvider.get(),
              component.progressPresenterFactoryProvider.get(),
              component.resultPresenterFactoryProvider.get(),
              component.editPhotoPresenterFactoryProvider.get(),
              *arrayOf<ia.a_2.a_3>(component.cropPhotoPresenterFactoryProvider.get(),
              component.advancedCompressPresenterFactoryProvider.get(),
              component.convertPresenterFactoryProvider.get(),
              component.evteNoPresenterFactoryProvider.get(),
              component.assistedShowcasePresenterFactoryProvider.get(),
              component.comparePresenterFactoryProvider.get(),
              component.introFirstPresenterFactoryProvider.get(),
              component.introSecondPresenterFactoryProvider.get(),
              component.settingsPresenterFactoryProvider.get(),
              component.languagePresenterFactoryProvider.get()))
          // Both lists are handed to the builder before ba.d_2 is constructed from it. The
          // presenter list goes to builder.b and the UI list to builder.a.
          val builder = ba.d_2.a_2()
          yd.q_2.B(presenterFactories, builder.b)
          yd.q_2.B(uiFactories, builder.a)
          ba.d_2(builder) as T
        }
        // No-argument UI factories. Each get() returns a fresh, separate instance.
        3 -> HomeScreenFactory() as T
        4 -> ImagePickerUiFactory() as T
        5 -> CompressPhotoScreenFactory() as T
        6 -> ProgressScreenFactory() as T
        7 -> ResultScreenFactory() as T
        8 -> EditPhotoUiFactory() as T
        9 -> CropPhotoUiFactory() as T
        10 -> AdvancedCompressPhotoUiFactory() as T
        11 -> ConvertPhotoFormatUiFactory() as T
        12 -> EvteNoUiFactory() as T
        13 -> ShowcasePresenterFactory() as T
        14 -> CompareUiFactory() as T
        15 -> IntroFirstUiFactory() as T
        16 -> IntroSecondUiFactory() as T
        17 -> SettingsUiFactory() as T
        18 -> LanguageUiFactory() as T
        // The factory only stores the assisted factory from binding 20. Nothing from appModule is
        // resolved until a presenter is actually requested.
        19 -> HomePresenterFactory(component.homeAssistedFactoryProvider.get()) as T
        // The caller supplies the navigator. fileStore, settingsRepository and appScope are
        // fetched from appModule on every call, so each presenter gets whatever those providers
        // return at that moment.
        20 -> object : HomePresenterFactory.AssistedPresenterFactory {
          override fun assistedFactory(navigator: ga.e_2): HomePresenter {
            return HomePresenter(navigator,
      fileStore = appModule.fileStore.get(),
      settingsRepository = appModule.settingsRepository.get(),
      appExecutionScope = appModule.appScope.get())
          }
        } as T
        21 -> ImagePickerPresenterFactory(component.imagePickerAssistedFactoryProvider.get()) as T
        // photoTool is a runtime argument. The compressor engine and settings come from appModule.
        22 -> object : ImagePickerPresenterFactory.AssistedPresenterFactory {
          override fun assistedFactory(navigator: ga.e_2, photoTool: PhotoTool): ImagePickerPresenter {
            return ImagePickerPresenter(navigator,
      photoTool = photoTool, service = appModule.compressorEngine.get(),
              settingsRepository = appModule.settingsRepository.get())
          }
        } as T
        23 -> CompressPhotoPresenterFactory(component.compressPhotoAssistedFactoryProvider.get()) as T
        // imageIds, shortSideMax and targetBytes pass through unchanged, so any range checks on
        // them are the presenter's job. They are named arguments, which keeps the two Int/Long
        // values from being swapped.
        24 -> object : CompressPhotoPresenterFactory.AssistedFactory {
          override fun assistedFactory(
        navigator: ga.e_2,
        imageIds: List<Long>,
        shortSideMax: Int,
        targetBytes: Long,
      ): CompressPhotoPresenter {
            return CompressPhotoPresenter(navigator,
      imageIds = imageIds, shortSideMax = shortSideMax, targetBytes = targetBytes,
              service = appModule.compressorEngine.get(), fileRepository =
              appModule.fileRepository.get(), appScope = appModule.appScope.get(), settingsRepository
              = appModule.settingsRepository.get())
          }
        } as T
        25 -> ProgressPresenterFactory(component.progressAssistedFactoryProvider.get()) as T
        // The uuid from the caller selects the job. The file repository and scope come from
        // appModule.
        26 -> object : ProgressPresenterFactory.AssistedProgressPresenterFactory {
          override fun assistedFactory(navigator: ga.e_2, uuid: UUID): ProgressPresenter {
            return ProgressPresenter(navigator,
      uuid = uuid, fileRepository = appModule.fileRepository.get(), appScope =
              appModule.appScope.get())
          }
        } as T
        27 -> ResultPresenterFactory(component.resultAssistedFactoryProvider.get()) as T
        28 -> object : ResultPresenterFactory.AssistedPresenterFactory {
          override fun assistedFactory(navigator: ga.e_2, uuid: UUID): ResultPresenter {
            return ResultPresenter(navigator,
      uuid = uuid, fileStore = appModule.fileStore.get(), appScope =
              appModule.appScope.get(), settingsRepository = appModule.settingsRepository.get())
          }
        } as T
        29 -> AssistedEditPhotoPresenterFactory(component.editPhotoAssistedFactoryProvider.get()) as T
        // imageIds and initialIndex are passed as given. Nothing here checks that initialIndex
        // falls inside imageIds.
        30 -> object : AssistedEditPhotoPresenterFactory.AssistedEditPhotoFactory {
          override
          fun create(
        navigator: ga.e_2,
        imageIds: List<Long>,
        initialIndex: Int,
      ): AssistedEditPhotoPresenter {
            return AssistedEditPhotoPresenter(navigator,
      imageIds = imageIds, initialIndex = initialIndex, service =
              appModule.compressorEngine.get(), fileRepository = appModule.fileRepository.get(),
              appScope = appModule.appScope.get(), settingsRepository =
              appModule.settingsRepository.get())
          }
        } as T
        31 -> CropPhotoPresenterFactory(component.cropPhotoAssistedFactoryProvider.get()) as T
        // Only caller-supplied values are used, with no appModule dependencies, so this presenter
        // can be built without touching the module.
        32 -> object : CropPhotoPresenterFactory.AssistedFactory {
          override fun assistedFactory(navigator: ga.e_2, imagePath: String,
              cropResult: CropResult): CropPhotoPresenter {
            return CropPhotoPresenter(navigator,
      imagePath = imagePath, cropResult = cropResult)
          }
        } as T
        33 -> AdvancedCompressPhotoPresenterFactory(component.advancedCompressAssistedFactoryProvider.get()) as T
        // Same runtime arguments as binding 36. imageCount and totalInputBytes are passed as given
        // and are never recomputed from imageIds here.
        34 -> object : AdvancedCompressPhotoPresenterFactory.AssistedPresenterFactory {
          override fun assistedFactory(
        navigator: ga.e_2,
        imageIds: List<Long>,
        imageCount: Int,
        totalInputBytes: Long,
      ): AdvancedCompressPhotoPresenter {
            return AdvancedCompressPhotoPresenter(navigator,
      imageIds = imageIds, imageCount = imageCount, totalInputBytes = totalInputBytes,
              compressorService = appModule.compressorEngine.get(), fileRepository =
              appModule.fileRepository.get(), appExecutionScope = appModule.appScope.get())
          }
        } as T
        35 -> ConvertPhotoFormatPresenterFactory(component.convertAssistedFactoryProvider.get()) as T
        36 -> object : ConvertPhotoFormatPresenterFactory.PresenterAssistedFactory {
          override fun assistedFactory(
        navigator: ga.e_2,
        imageIds: List<Long>,
        imageCount: Int,
        totalInputBytes: Long,
      ): ConvertPhotoFormatPresenter {
            return ConvertPhotoFormatPresenter(navigator,
      imageIds = imageIds, imageCount = imageCount, totalInputBytes = totalInputBytes,
              service = appModule.compressorEngine.get(), fileRepository =
              appModule.fileRepository.get(), scope = appModule.appScope.get())
          }
        } as T
        37 -> EvteNoPresenterFactory(component.evteNoAssistedFactoryProvider.get()) as T
        38 -> object : EvteNoPresenterFactory.Factory {
          override fun assistedFactory(navigator: ga.e_2): EvteNoPresenter {
            return EvteNoPresenter(navigator,
      fileStore = appModule.fileStore.get())
          }
        } as T
        39 -> AssistedShowcasePresenterFactory(component.assistedShowcaseFactoryProvider.get()) as T
        40 -> object : AssistedShowcasePresenterFactory.PresenterFactory {
          override fun assistedFactory(navigator: ga.e_2, uuid: UUID): AssistedShowcasePresenter {
            return AssistedShowcasePresenter(navigator,
      uuid = uuid, fileStore = appModule.fileStore.get())
          }
        } as T
        41 -> ComparePresenterFactory(component.compareAssistedFactoryProvider.get()) as T
        // presetId may be null, and it reaches ComparePresenter as is.
        42 -> object : ComparePresenterFactory.AssistedFactory {
          override fun assistedFactory(
        navigator: ga.e_2,
        uuid: UUID,
        presetId: Long?,
      ): ComparePresenter {
            return ComparePresenter(navigator,
      uuid = uuid, presetId = presetId, fileStore = appModule.fileStore.get(),
              settingsRepository = appModule.settingsRepository.get())
          }
        } as T
        43 -> IntroFirstPresenterFactory(component.introFirstAssistedFactoryProvider.get()) as T
        // Intro and settings presenters take only the navigator, apart from the scope and settings
        // that binding 46 adds.
        44 -> object : IntroFirstPresenterFactory.PresenterCreator {
          override fun assistedFactory(navigator: ga.e_2): IntroFirstPresenter {
            return IntroFirstPresenter(navigator)
          }
        } as T
        45 -> IntroSecondPresenterFactory(component.introSecondAssistedFactoryProvider.get()) as T
        46 -> object : IntroSecondPresenterFactory.AssistedFactory {
          override fun assistedFactory(navigator: ga.e_2): IntroSecondPresenter {
            return IntroSecondPresenter(navigator,
      appScope = appModule.appScope.get(), settingsRepository =
              appModule.settingsRepository.get())
          }
        } as T
        47 -> SettingsPresenterFactory(component.settingsAssistedFactoryProvider.get()) as T
        48 -> object : SettingsPresenterFactory.PresenterAssistedFactory {
          override fun assistedFactory(navigator: ga.e_2): SettingsPresenter {
            return SettingsPresenter(navigator)
          }
        } as T
        49 -> LanguagePresenterFactory(component.languageAssistedFactoryProvider.get()) as T
        // The only presenter that also receives appModule.dispatchers.
        50 -> object : LanguagePresenterFactory.AssistedLanguagePresenterFactory {
          override fun assistedFactory(navigator: ga.e_2): LanguagePresenter {
            return LanguagePresenter(navigator,
      settingsRepository = appModule.settingsRepository.get(), executionScope =
              appModule.appScope.get(), dispatchers = appModule.dispatchers.get())
          }
        } as T
        // A plain no-argument FileStore. Every get() on this SwitchingProvider makes a new one.
        51 -> FileStore() as T
        // Reads four component fields plus appModule.imageLoader and settingsRepository. It must
        // therefore be requested only after the constructor has finished, because a field read
        // before its initializer runs is null on the JVM.
        52 ->
          MainUi(
            circuit = component.circuitProvider.get(), imageLoader = appModule.imageLoader.get(),
              fileStore = component.fileStoreProvider.get(), interstitialAdNavigatorFactory =
              component.interstitialAdNavigatorFactoryProvider.get(), settingsRepository =
              appModule.settingsRepository.get()
          ) as T
        // activity may be null and is handed to InterstitialAdNavigator without a check. backstack
        // and onRootPop come from the caller.
        53 -> object : InterstitialAdNavigator.NavigatorFactory {
          override fun navigatorFactory(
        activity: Activity?,
        backstack: aa.l_2,
        onRootPop: Md.a_2<xd.F_2>,
      ): InterstitialAdNavigator {
            return InterstitialAdNavigator(activity, backstack, onRootPop)
          }
        } as T
        else -> throw AssertionError(id)
      }
  }
}
