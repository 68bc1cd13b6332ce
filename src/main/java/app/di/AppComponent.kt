/*
 * Builds the app's object graph by hand for a Circuit-based UI: each field of AppComponent is a
 * Provider for one binding, and the integer id it carries selects a branch in
 * SwitchingProvider.get that constructs the object. Each screen has a Ui.Factory and a
 * Presenter.Factory, and each Presenter.Factory wraps an assisted factory whose create method
 * takes runtime arguments such as the navigator, ids and counts, then pulls repositories and
 * scopes from appModule's providers at that moment. The Circuit binding gathers all sixteen UI
 * factories and sixteen presenter factories into one Circuit, which AppContentHost and MainUi both
 * receive. SwitchingProvider reads the component's fields only inside get(), so a binding may
 * refer to a field declared after it, provided no get() runs before construction has finished.
 */
package app.di

import advanced.AdvancedCompressPhotoPresenter
import advanced.AdvancedCompressPhotoPresenterFactory
import advanced.AdvancedCompressPhotoUiFactory
import android.app.Activity
import com.google.common.collect.ImmutableSet
import com.slack.circuit.backstack.SaveableBackStack
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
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
import androidx.compose.material3.SnackbarHostState
import ui.intro.first.IntroFirstPresenter
import ui.intro.first.IntroFirstPresenterFactory
import ui.intro.first.IntroFirstUiFactory
import ui.settings.SettingsPresenter
import ui.settings.SettingsPresenterFactory
import ui.settings.SettingsUiFactory

/**
 * Holds one Provider per binding. appModule supplies the shared repositories, scopes, loaders and
 * dispatchers that presenters take, while the fields here supply screen factories, the Circuit and
 * the two host UIs. Each provider is given this while properties are still being initialized.
 * Kotlin assigns them top to bottom, so a get() that ran mid-construction would find later fields
 * still unset.
 */
class AppComponent(
  val appModule: AppComponentImpl,
) : AbstractComponentHost() {
  /**
   * A separate field so that toBuilder can hand this component to a new builder alongside
   * appModule.
   */
  val self: AppComponent = this

  /**
   * Id 0 is the branch of SwitchingProvider.get that creates a RetainedLifecycleImpl; getSession
   * reads through this field.
   */
  val sessionProvider: Provider<ActivityRetainedLifecycle> = ComponentProviders.create(appModule, this, 0)

  /**
   * Id 1 is the AppContentHost branch, which reads circuitProvider, fileStoreProvider, imageLoader
   * and settingsRepository.
   */
  val appContentHostProvider: Provider<AppContentHost> = ComponentProviders.create(appModule, this, 1)

  /**
   * Id 52 is the MainUi branch. It is declared before circuitProvider and
   * interstitialAdNavigatorFactoryProvider, which that branch reads, and this works only because
   * those reads happen inside get().
   */
  val mainUiProvider: Provider<MainUi> = ComponentProviders.create(appModule, this, 52)

  /**
   * Each call goes through sessionProvider, so any reuse of the lifecycle across calls comes from
   * that provider, not from this method.
   */
  override fun getSession(): ActivityRetainedLifecycle = sessionProvider.get()

  /**
   * Returns a new builder holding the same appModule and self references. No provider or cached
   * instance is copied, only these two references.
   */
  override fun toBuilder(): AppComponentBuilder {
    val builder = AppComponentBuilder()
    builder.appModule = appModule
    builder.self = self
    return builder
  }

  /**
   * Ids 3 to 18 are the sixteen Ui.Factory bindings that the Circuit branch (id 2) collects. Id 3
   * builds HomeScreenFactory and id 13 builds ShowcasePresenterFactory. Every one of them is typed
   * as Ui.Factory here.
   */
  val mainPresenterProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 3)

  val imagePickerUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 4)

  val compressPhotoScreenFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 5)

  val progressScreenFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 6)

  val resultScreenFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 7)

  val editPhotoUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 8)

  val cropPhotoUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 9)

  val advancedCompressPhotoUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 10)

  val convertPhotoFormatUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 11)

  val evteNoUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 12)

  val showcasePresenterFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 13)

  val compareUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 14)

  val introFirstUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 15)

  val introSecondUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 16)

  val settingsUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 17)

  val languageUiFactoryProvider: Provider<Ui.Factory> = ComponentProviders.create(appModule, this, 18)

  /**
   * From here on the providers come in pairs: a Presenter.Factory with an odd id from 19 to 49,
   * then its assisted factory on the next even id. For example, the id 19 branch reads
   * homeAssistedFactoryProvider, which is id 20.
   */
  val homePresenterFactoryProvider: Provider<Presenter.Factory> = ComponentProviders.create(appModule, this, 19)

  /**
   * SingleCheck caches the first value it gets, so the anonymous assisted factory object is reused
   * after the first call. It does not lock, so concurrent first calls may each build one.
   */
  val homeAssistedFactoryProvider: Provider<HomePresenterFactory.AssistedPresenterFactory> =
    SingleCheck.provider(SwitchingProvider<HomePresenterFactory.AssistedPresenterFactory>(appModule, this, 20))

  val imagePickerPresenterFactoryProvider: Provider<Presenter.Factory> = ComponentProviders.create(appModule, this, 21)

  val imagePickerAssistedFactoryProvider: Provider<ImagePickerPresenterFactory.AssistedPresenterFactory> =
    SingleCheck.provider(SwitchingProvider<ImagePickerPresenterFactory.AssistedPresenterFactory>(appModule, this, 22))

  val compressPhotoPresenterFactoryProvider: Provider<Presenter.Factory> = ComponentProviders.create(appModule, this, 23)

  val compressPhotoAssistedFactoryProvider: Provider<CompressPhotoPresenterFactory.AssistedFactory> =
    SingleCheck.provider(SwitchingProvider<CompressPhotoPresenterFactory.AssistedFactory>(appModule, this, 24))

  val progressPresenterFactoryProvider: Provider<Presenter.Factory> = ComponentProviders.create(appModule, this, 25)

  val progressAssistedFactoryProvider: Provider<ProgressPresenterFactory.AssistedProgressPresenterFactory> =
    SingleCheck.provider(SwitchingProvider<ProgressPresenterFactory.AssistedProgressPresenterFactory>(appModule, this, 26))

  /**
   * From id 27 on, the Presenter.Factory bindings are wrapped in DoubleCheck, which locks and
   * keeps one instance per component. Ids 19 to 25 go through ComponentProviders.create instead.
   */
  val resultPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 27))

  val resultAssistedFactoryProvider: Provider<ResultPresenterFactory.AssistedPresenterFactory> =
    SingleCheck.provider(SwitchingProvider<ResultPresenterFactory.AssistedPresenterFactory>(appModule, this, 28))

  val editPhotoPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 29))

  val editPhotoAssistedFactoryProvider: Provider<AssistedEditPhotoPresenterFactory.AssistedEditPhotoFactory> =
    SingleCheck.provider(SwitchingProvider<AssistedEditPhotoPresenterFactory.AssistedEditPhotoFactory>(appModule, this, 30))

  val cropPhotoPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 31))

  val cropPhotoAssistedFactoryProvider: Provider<CropPhotoPresenterFactory.AssistedFactory> =
    SingleCheck.provider(SwitchingProvider<CropPhotoPresenterFactory.AssistedFactory>(appModule, this, 32))

  val advancedCompressPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 33))

  val advancedCompressAssistedFactoryProvider: Provider<AdvancedCompressPhotoPresenterFactory.AssistedPresenterFactory> =
    SingleCheck.provider(SwitchingProvider<AdvancedCompressPhotoPresenterFactory.AssistedPresenterFactory>(appModule, this, 34))

  val convertPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 35))

  val convertAssistedFactoryProvider: Provider<ConvertPhotoFormatPresenterFactory.PresenterAssistedFactory> =
    SingleCheck.provider(SwitchingProvider<ConvertPhotoFormatPresenterFactory.PresenterAssistedFactory>(appModule, this, 36))

  val evteNoPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 37))

  val evteNoAssistedFactoryProvider: Provider<EvteNoPresenterFactory.Factory> =
    SingleCheck.provider(SwitchingProvider<EvteNoPresenterFactory.Factory>(appModule, this, 38))

  val assistedShowcasePresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 39))

  val assistedShowcaseFactoryProvider: Provider<AssistedShowcasePresenterFactory.PresenterFactory> =
    SingleCheck.provider(SwitchingProvider<AssistedShowcasePresenterFactory.PresenterFactory>(appModule, this, 40))

  val comparePresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 41))

  val compareAssistedFactoryProvider: Provider<ComparePresenterFactory.AssistedFactory> =
    SingleCheck.provider(SwitchingProvider<ComparePresenterFactory.AssistedFactory>(appModule, this, 42))

  val introFirstPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 43))

  val introFirstAssistedFactoryProvider: Provider<IntroFirstPresenterFactory.PresenterCreator> =
    SingleCheck.provider(SwitchingProvider<IntroFirstPresenterFactory.PresenterCreator>(appModule, this, 44))

  val introSecondPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 45))

  val introSecondAssistedFactoryProvider: Provider<IntroSecondPresenterFactory.AssistedFactory> =
    SingleCheck.provider(SwitchingProvider<IntroSecondPresenterFactory.AssistedFactory>(appModule, this, 46))

  val settingsPresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 47))

  val settingsAssistedFactoryProvider: Provider<SettingsPresenterFactory.PresenterAssistedFactory> =
    SingleCheck.provider(SwitchingProvider<SettingsPresenterFactory.PresenterAssistedFactory>(appModule, this, 48))

  val languagePresenterFactoryProvider: Provider<Presenter.Factory> =
    DoubleCheck.provider(SwitchingProvider<Presenter.Factory>(appModule, this, 49))

  val languageAssistedFactoryProvider: Provider<LanguagePresenterFactory.AssistedLanguagePresenterFactory> =
    SingleCheck.provider(SwitchingProvider<LanguagePresenterFactory.AssistedLanguagePresenterFactory>(appModule, this, 50))

  /**
   * DoubleCheck makes the Circuit one instance per AppComponent. AppContentHost and MainUi
   * therefore share it, and the 32 factory providers are asked only once, on the first get().
   */
  val circuitProvider: Provider<Circuit> = DoubleCheck.provider(SwitchingProvider<Circuit>(appModule, this, 2))

  /**
   * AppContentHost and MainUi take their SnackbarHostState from this binding (id 51). Presenters read
   * appModule.fileStore instead, a separate binding.
   */
  val fileStoreProvider: Provider<SnackbarHostState> = ComponentProviders.create(appModule, this, 51)

  /**
   * SingleCheck keeps the first NavigatorFactory. MainUi (id 52) receives it, and each create call
   * on it makes a new InterstitialAdNavigator.
   */
  val interstitialAdNavigatorFactoryProvider: Provider<InterstitialAdNavigator.NavigatorFactory> =
    SingleCheck.provider(SwitchingProvider<InterstitialAdNavigator.NavigatorFactory>(appModule, this, 53))

  /** Builds the binding selected by [id] each time [get] is called. */
  class SwitchingProvider<T>(
    val appModule: AppComponentImpl,
    val component: AppComponent,
    val id: Int,
  ) : Provider<T> {
    // The cast to T is unchecked because of type erasure. If a field's declared type does not
    // match what its id builds, nothing fails here, and a ClassCastException surfaces where the
    // caller uses the value. Any id without a branch, such as 54 or -1, reaches the else branch
    // and throws an AssertionError carrying the id. A new binding therefore needs both a field and
    // a branch with an unused id.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T =
      when (id) {
        // Has no dependencies. Each pass through this branch makes a distinct lifecycle object.
        0 -> RetainedLifecycleImpl() as T
        // The Circuit comes from circuitProvider, so building AppContentHost first also runs the
        // whole Circuit branch (id 2) if it has not run yet.
        1 ->
          AppContentHost(
            circuit = component.circuitProvider.get(), imageLoader = appModule.imageLoader.get(),
              snackbarHostState = component.fileStoreProvider.get(), settingsRepository =
              appModule.settingsRepository.get()
          ) as T
        2 -> {
          // Guava's ImmutableSet.of takes at most six elements as separate arguments, so factories
          // seven to sixteen go through the spread array. The set keeps insertion order and drops
          // any element equal to one already added.
          val uiFactories = ImmutableSet.of(component.mainPresenterProvider.get(),
              component.imagePickerUiFactoryProvider.get(),
              component.compressPhotoScreenFactoryProvider.get(),
              component.progressScreenFactoryProvider.get(),
              component.resultScreenFactoryProvider.get(), component.editPhotoUiFactoryProvider.get(),
              *arrayOf<Ui.Factory>(component.cropPhotoUiFactoryProvider.get(),
              component.advancedCompressPhotoUiFactoryProvider.get(),
              component.convertPhotoFormatUiFactoryProvider.get(),
              component.evteNoUiFactoryProvider.get(),
              component.showcasePresenterFactoryProvider.get(),
              component.compareUiFactoryProvider.get(), component.introFirstUiFactoryProvider.get(),
              component.introSecondUiFactoryProvider.get(), component.settingsUiFactoryProvider.get(),
              component.languageUiFactoryProvider.get()))
          // The sixteen presenter factories are collected the same way. This insertion order is
          // the order Circuit walks them in, asking each in turn until one returns a presenter for
          // the screen.
          val presenterFactories = ImmutableSet.of(component.homePresenterFactoryProvider.get(),
              component.imagePickerPresenterFactoryProvider.get(),
              component.compressPhotoPresenterFactoryProvider.get(),
              component.progressPresenterFactoryProvider.get(),
              component.resultPresenterFactoryProvider.get(),
              component.editPhotoPresenterFactoryProvider.get(),
              *arrayOf<Presenter.Factory>(component.cropPhotoPresenterFactoryProvider.get(),
              component.advancedCompressPresenterFactoryProvider.get(),
              component.convertPresenterFactoryProvider.get(),
              component.evteNoPresenterFactoryProvider.get(),
              component.assistedShowcasePresenterFactoryProvider.get(),
              component.comparePresenterFactoryProvider.get(),
              component.introFirstPresenterFactoryProvider.get(),
              component.introSecondPresenterFactoryProvider.get(),
              component.settingsPresenterFactoryProvider.get(),
              component.languagePresenterFactoryProvider.get()))
          // Both lists are handed to the builder before the Circuit is built from it. The
          // presenter list goes to presenterFactories and the UI list to uiFactories.
          val builder = Circuit.Builder()
          // addAll appends in the set's iteration order, so the lookup order fixed above survives
          // into the built Circuit.
          builder.presenterFactories.addAll(presenterFactories)
          builder.uiFactories.addAll(uiFactories)
          builder.build() as T
        }
        // Each branch from id 3 to 18 calls a no-argument constructor, so every call through an
        // uncached wrapper yields a new factory object.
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
        // The factory wraps whatever homeAssistedFactoryProvider returns, which is the id 20
        // object below.
        19 -> HomePresenterFactory(component.homeAssistedFactoryProvider.get()) as T
        // Nothing is resolved when this object is made. Each create call fetches fileStore,
        // settingsRepository and appScope from appModule at that time, so each HomePresenter gets
        // whatever those providers return then.
        20 -> object : HomePresenterFactory.AssistedPresenterFactory {
          override fun create(navigator: Navigator): HomePresenter {
            // appModule.fileStore is passed as the presenter's revisionRepository.
            return HomePresenter(navigator,
      revisionRepository = appModule.fileStore.get(),
      settingsRepository = appModule.settingsRepository.get(),
      appScope = appModule.appScope.get())
          }
        } as T
        // The image picker pair follows the same pattern: this factory wraps the id 22 object.
        21 -> ImagePickerPresenterFactory(component.imagePickerAssistedFactoryProvider.get()) as T
        22 -> object : ImagePickerPresenterFactory.AssistedPresenterFactory {
          override fun createPresenter(navigator: Navigator, photoTool: PhotoTool): ImagePickerPresenter {
            // photoTool arrives as action, and compressorEngine fills imagePickerRepository.
            return ImagePickerPresenter(navigator,
      action = photoTool, imagePickerRepository = appModule.compressorEngine.get(),
              settingsRepository = appModule.settingsRepository.get())
          }
        } as T
        // Wraps the assisted factory of id 24, the compress screen's only path to its presenter.
        23 -> CompressPhotoPresenterFactory(component.compressPhotoAssistedFactoryProvider.get()) as T
        // images, totalImages and totalSize pass through unchanged, so any range checks on
        // them are the presenter's job. They are named arguments, which keeps the two Int/Long
        // values from being swapped.
        24 -> object : CompressPhotoPresenterFactory.AssistedFactory {
          override fun create(
        navigator: Navigator,
        images: List<Long>,
        totalImages: Int,
        totalSize: Long,
      ): CompressPhotoPresenter {
            // Parameter names change on the way: images goes to ids, totalImages to position and
            // totalSize to sessionId. compressorEngine fills imagePickerRepository and
            // fileRepository fills imageProcessorRepository, the same pairing used in ids 30, 34
            // and 36.
            return CompressPhotoPresenter(navigator,
      ids = images, position = totalImages, sessionId = totalSize,
              imagePickerRepository = appModule.compressorEngine.get(), imageProcessorRepository =
              appModule.fileRepository.get(), appScope = appModule.appScope.get(), settingsRepository
              = appModule.settingsRepository.get())
          }
        } as T
        // Wraps the assisted factory of id 26.
        25 -> ProgressPresenterFactory(component.progressAssistedFactoryProvider.get()) as T
        26 -> object : ProgressPresenterFactory.AssistedProgressPresenterFactory {
          // The UUID is forwarded unchanged, and only fileRepository and appScope are added.
          override fun create(navigator: Navigator, uuid: UUID): ProgressPresenter {
            return ProgressPresenter(navigator,
      uuid = uuid, imageProcessorRepository = appModule.fileRepository.get(), appScope =
              appModule.appScope.get())
          }
        } as T
        // Wraps the assisted factory of id 28. This is the first Presenter.Factory whose field
        // uses DoubleCheck.
        27 -> ResultPresenterFactory(component.resultAssistedFactoryProvider.get()) as T
        28 -> object : ResultPresenterFactory.AssistedPresenterFactory {
          // Takes the same UUID hand-off as ProgressPresenter, but is backed by fileStore (as
          // revisionRepository) and settingsRepository instead of fileRepository.
          override fun create(navigator: Navigator, uuid: UUID): ResultPresenter {
            return ResultPresenter(navigator,
      uuid = uuid, revisionRepository = appModule.fileStore.get(), appScope =
              appModule.appScope.get(), settingsRepository = appModule.settingsRepository.get())
          }
        } as T
        // Wraps the assisted factory of id 30.
        29 -> AssistedEditPhotoPresenterFactory(component.editPhotoAssistedFactoryProvider.get()) as T
        // imageIds and imageCount are passed as given. Nothing here checks that imageCount
        // matches imageIds.
        30 -> object : AssistedEditPhotoPresenterFactory.AssistedEditPhotoFactory {
          override
          fun create(
        navigator: Navigator,
        imageIds: List<Long>,
        imageCount: Int,
      ): AssistedEditPhotoPresenter {
            // Uses all four of compressorEngine, fileRepository, appScope and settingsRepository,
            // each fetched anew on every create.
            return AssistedEditPhotoPresenter(navigator,
      imageIds = imageIds, imageCount = imageCount, imagePickerRepository =
              appModule.compressorEngine.get(), imageProcessorRepository = appModule.fileRepository.get(),
              appScope = appModule.appScope.get(), settingsRepository =
              appModule.settingsRepository.get())
          }
        } as T
        // Wraps the assisted factory of id 32.
        31 -> CropPhotoPresenterFactory(component.cropPhotoAssistedFactoryProvider.get()) as T
        32 -> object : CropPhotoPresenterFactory.AssistedFactory {
          // path and the nullable screenState pass through unchanged, so a null CropResult reaches
          // the presenter as null.
          override fun create(navigator: Navigator, path: String,
              screenState: CropResult?): CropPhotoPresenter {
            // Nothing is read from appModule, so this presenter gets no repository or scope.
            return CropPhotoPresenter(navigator,
      path = path, screenState = screenState)
          }
        } as T
        // Wraps the assisted factory of id 34.
        33 -> AdvancedCompressPhotoPresenterFactory(component.advancedCompressAssistedFactoryProvider.get()) as T
        34 -> object : AdvancedCompressPhotoPresenterFactory.AssistedPresenterFactory {
          override fun create(
        navigator: Navigator,
        imageIds: List<Long>,
        imageCount: Int,
        totalInputBytes: Long,
      ): AdvancedCompressPhotoPresenter {
            // imageCount is passed as totalImages and totalInputBytes as totalSize. Unlike
            // CompressPhotoPresenter, no settingsRepository is given.
            return AdvancedCompressPhotoPresenter(navigator,
      imageIds = imageIds, totalImages = imageCount, totalSize = totalInputBytes,
              imagePickerRepository = appModule.compressorEngine.get(), imageProcessorRepository =
              appModule.fileRepository.get(), appScope = appModule.appScope.get())
          }
        } as T
        // Wraps the assisted factory of id 36.
        35 -> ConvertPhotoFormatPresenterFactory(component.convertAssistedFactoryProvider.get()) as T
        36 -> object : ConvertPhotoFormatPresenterFactory.PresenterAssistedFactory {
          override fun create(
        navigator: Navigator,
        imageIds: List<Long>,
        imageCount: Int,
        totalInputBytes: Long,
      ): ConvertPhotoFormatPresenter {
            // Takes the same dependencies as the advanced compress branch, but imageCount keeps
            // its name here.
            return ConvertPhotoFormatPresenter(navigator,
      imageIds = imageIds, imageCount = imageCount, totalSize = totalInputBytes,
              imagePickerRepository = appModule.compressorEngine.get(), imageProcessorRepository =
              appModule.fileRepository.get(), appScope = appModule.appScope.get())
          }
        } as T
        // Wraps the assisted factory of id 38.
        37 -> EvteNoPresenterFactory(component.evteNoAssistedFactoryProvider.get()) as T
        38 -> object : EvteNoPresenterFactory.Factory {
          override fun create(navigator: Navigator): EvteNoPresenter {
            // fileStore is the only dependency and is passed under its own name.
            return EvteNoPresenter(navigator,
      fileStore = appModule.fileStore.get())
          }
        } as T
        // Wraps the assisted factory of id 40.
        39 -> AssistedShowcasePresenterFactory(component.assistedShowcaseFactoryProvider.get()) as T
        40 -> object : AssistedShowcasePresenterFactory.PresenterFactory {
          // revisionId may be null and is forwarded as it is, with fileStore again serving as
          // revisionRepository.
          override fun create(navigator: Navigator, revisionId: UUID?): AssistedShowcasePresenter {
            return AssistedShowcasePresenter(navigator,
      revisionId = revisionId, revisionRepository = appModule.fileStore.get())
          }
        } as T
        // Wraps the assisted factory of id 42.
        41 -> ComparePresenterFactory(component.compareAssistedFactoryProvider.get()) as T
        42 -> object : ComparePresenterFactory.AssistedFactory {
          override fun create(
        navigator: Navigator,
        compareId: UUID?,
        presetId: Long?,
      ): ComparePresenter {
            // compareId and presetId are both nullable and forwarded without checks, alongside
            // fileStore and settingsRepository.
            return ComparePresenter(navigator,
      compareId = compareId, presetId = presetId, revisionRepository = appModule.fileStore.get(),
              settingsRepository = appModule.settingsRepository.get())
          }
        } as T
        // Wraps the assisted factory of id 44.
        43 -> IntroFirstPresenterFactory(component.introFirstAssistedFactoryProvider.get()) as T
        44 -> object : IntroFirstPresenterFactory.PresenterCreator {
          override fun create(navigator: Navigator): IntroFirstPresenter {
            // Needs only the navigator, so create reads nothing from appModule.
            return IntroFirstPresenter(navigator)
          }
        } as T
        // Wraps the assisted factory of id 46.
        45 -> IntroSecondPresenterFactory(component.introSecondAssistedFactoryProvider.get()) as T
        46 -> object : IntroSecondPresenterFactory.AssistedFactory {
          override fun create(navigator: Navigator): IntroSecondPresenter {
            // appScope and settingsRepository are fetched on each create call.
            return IntroSecondPresenter(navigator,
      appScope = appModule.appScope.get(), settingsRepository =
              appModule.settingsRepository.get())
          }
        } as T
        // Wraps the assisted factory of id 48.
        47 -> SettingsPresenterFactory(component.settingsAssistedFactoryProvider.get()) as T
        48 -> object : SettingsPresenterFactory.PresenterAssistedFactory {
          override fun create(navigator: Navigator): SettingsPresenter {
            // Like IntroFirstPresenter, this presenter takes only the navigator.
            return SettingsPresenter(navigator)
          }
        } as T
        // Wraps the assisted factory of id 50.
        49 -> LanguagePresenterFactory(component.languageAssistedFactoryProvider.get()) as T
        50 -> object : LanguagePresenterFactory.AssistedLanguagePresenterFactory {
          override fun create(navigator: Navigator): LanguagePresenter {
            // This is the only branch that reads appDispatchersProvider.
            return LanguagePresenter(navigator,
      settingsRepository = appModule.settingsRepository.get(), appScope =
              appModule.appScope.get(), appDispatchers = appModule.appDispatchersProvider.get())
          }
        } as T
        // A plain no-argument SnackbarHostState. Every get() on this SwitchingProvider makes a new one.
        51 -> SnackbarHostState() as T
        // MainUi gets the same Circuit and snackbar binding as AppContentHost. It also gets the
        // NavigatorFactory from id 53, as navigatorWithInterstitialAdFactory.
        52 ->
          MainUi(
            circuit = component.circuitProvider.get(), imageLoader = appModule.imageLoader.get(),
              snackbarHostState = component.fileStoreProvider.get(), navigatorWithInterstitialAdFactory =
              component.interstitialAdNavigatorFactoryProvider.get(), settingsRepository =
              appModule.settingsRepository.get()
          ) as T
        // activity is handed to InterstitialAdNavigator as it is. backstack
        // and onRootPop come from the caller.
        53 -> object : InterstitialAdNavigator.NavigatorFactory {
          override fun create(
        activity: Activity,
        backstack: SaveableBackStack,
        onRootPop: () -> Unit,
      ): InterstitialAdNavigator {
            // Built from the three call arguments alone; nothing is taken from appModule.
            return InterstitialAdNavigator(activity, backstack, onRootPop)
          }
        } as T
        else -> throw AssertionError(id)
      }
  }
}
