package app.di;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import app.ActivityModule;
import app.ActivityModuleAdapterFactory;
import app.ActivityModuleAnalyticsFactory;
import app.ActivityModuleBackgroundFactory;
import app.ActivityModuleCallbackFactory;
import app.ActivityModuleCursorFactory;
import app.ActivityModuleDatabaseFactory;
import app.ActivityModuleDebugFactory;
import app.ActivityModuleEnabledFactory;
import app.ActivityModuleEventBusFactory;
import app.ActivityModuleFormatMapFactory;
import app.ActivityModuleFormatterFactory;
import app.ActivityModuleHasFeatureFactory;
import app.ActivityModuleItemsFactory;
import app.ActivityModuleLocationFactory;
import app.ActivityModuleLoggerFactory;
import app.ActivityModuleOfflineFactory;
import app.ActivityModuleParserFactory;
import app.ActivityModulePrefsFactory;
import app.ActivityModulePremiumFactory;
import app.ActivityModuleReporterFactory;
import app.ActivityModuleScaleFactory;
import app.ActivityModuleScreenResourcesFactory;
import app.ActivityModuleScrollFactory;
import app.ActivityModuleServiceResourceFactory;
import app.ActivityModuleSessionFactory;
import app.ActivityModuleStorageFactory;
import app.ActivityModuleTrialFactory;
import app.Adapter;
import app.AppModule;
import app.AppModuleDeviceConfigFactory;
import app.AppModuleDeviceFactory;
import app.AppModuleExecutorFactory;
import app.AppModuleNetworkCacheFactory;
import app.AppModuleOptionsFactory;
import app.Callback;
import app.Cursor;
import app.Database;
import app.Logger;
import app.Navigator;
import app.ScreenResources;
import app.Session;
import app.Storage;
import app.ViewModule;
import app.events.EventBus;
import app.flow.Controller;
import app.flow.ControllerFactory;
import app.formats.Formatter;
import app.items.Converter;
import app.items.ConverterFactory;
import app.items.Item;
import app.keys.Crypto;
import app.keys.CryptoFactory;
import app.keys.Key;
import app.keys.KeyFactory;
import app.links.Link;
import app.links.LinkFactory;
import app.screen.Clock;
import app.screen.ClockFactory;
import app.screen.DataSource;
import app.screen.DataSourceConfigFactory;
import app.screen.DataSourceFactory;
import app.screen.Decorator;
import app.screen.DecoratorFactory;
import app.screen.Handler;
import app.screen.HandlerFactory;
import app.screen.Mapper;
import app.screen.MapperFactory;
import app.screen.Paginator;
import app.screen.PaginatorFactory;
import app.screen.Presenter;
import app.screen.PresenterFactory;
import app.screen.Scheduler;
import app.screen.SchedulerFactory;
import app.screen.Screen;
import app.screen.ScreenDelegate;
import app.screen.ScreenDelegateFactory;
import app.screen.ScreenFactory;
import app.screen.ScreenInput;
import app.screen.ScreenMemory;
import app.screen.ScreenMemoryFactory;
import app.screen.ScreenView;
import app.screen.ScreenViewFactory;
import app.screen.Sorter;
import app.screen.SorterFactory;
import app.screen.Source;
import app.screen.SourceFactory;
import app.screen.commands.CommandSelector;
import app.screen.commands.InputCommand;
import app.screen.commands.InputCommandFactory;
import app.screen.commands.PrimaryCommand;
import app.screen.commands.PrimaryCommandFactory;
import app.screen.commands.SecondaryCommand;
import app.screen.commands.SecondaryCommandFactory;
import app.screen.parts.Binding;
import app.screen.parts.BindingFactory;
import app.screen.parts.CacheStore;
import app.screen.parts.CacheStoreFactory;
import app.screen.parts.Connector;
import app.screen.parts.ConnectorFactory;
import app.screen.parts.Exporter;
import app.screen.parts.ExporterFactory;
import app.screen.parts.Form;
import app.screen.parts.FormFactory;
import app.screen.parts.Interactor;
import app.screen.parts.InteractorFactory;
import app.screen.parts.Layout;
import app.screen.parts.LayoutFactory;
import app.screen.parts.Media;
import app.screen.parts.MediaFactory;
import app.screen.parts.Message;
import app.screen.parts.MessageFactory;
import app.screen.parts.Navigation;
import app.screen.parts.NavigationFactory;
import app.screen.parts.Notifier;
import app.screen.parts.NotifierFactory;
import app.screen.parts.Observer;
import app.screen.parts.ObserverFactory;
import app.screen.parts.Picker;
import app.screen.parts.PickerFactory;
import app.screen.parts.Reducer;
import app.screen.parts.ReducerFactory;
import app.screen.parts.Refresher;
import app.screen.parts.RefresherFactory;
import app.screen.parts.Scanner;
import app.screen.parts.ScannerFactory;
import app.screen.parts.Selector;
import app.screen.parts.SelectorFactory;
import app.screen.parts.Timer;
import app.screen.parts.TimerFactory;
import app.screen.parts.Toolbar;
import app.screen.parts.ToolbarFactory;
import app.screen.parts.ViewState;
import app.screen.parts.ViewStateFactory;
import app.screen.parts.actions.Actions;
import app.screen.parts.actions.ActionsFactory;
import app.screen.parts.animation.Animator;
import app.screen.parts.animation.AnimatorFactory;
import app.screen.parts.banner.Banner;
import app.screen.parts.banner.BannerFactory;
import app.screen.state.State;
import app.screen.state.StateFactory;
import app.screen.state.StateSaver;
import app.screen.state.StateSaverFactory;
import app.styles.Style;
import app.styles.StyleFactory;
import app.styles.Theme;
import app.styles.ThemeFactory;
import app.usecases.UseCase;
import app.usecases.UseCaseFactory;
import app.usecases.routing.EventHandler;
import app.usecases.routing.EventHandlerFactory;
import app.usecases.routing.Router;
import app.usecases.routing.RouterFactory;
import app.usecases.routing.ViewDelegate;
import app.usecases.supply.Supplier;
import app.usecases.supply.SupplierFactory;
import app.validation.Tokenizer;
import app.validation.TokenizerFactory;
import app.validation.Validator;
import app.validation.ValidatorFactory;
import base.client.ClientCache;
import base.client.HttpClient;
import base.client.Parser;
import base.client.Service;
import base.remote.gateway.Gateway;
import common.Options;
import common.Settings;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import platform.Device;
import platform.DeviceConfig;
import platform.FileLoader;
import platform.NetworkCache;
import platform.TaskQueue;
import platform.TaskQueueFactory;
import platform.files.FileManager;
import platform.files.FileStore;
import reporting.Reporter;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Dependency graph of the application with its activity and screen scopes.
 */
public final class AppComponent implements AppGraph {
    public final AppComponent appComponent = this;
    public final AppModule appModule;
    public Provider<Context> contextProvider;
    public Provider<Options> optionsProvider;
    public Provider<Settings> settingsProvider;
    public Provider<DeviceConfig> deviceConfigProvider;
    public Provider<Device> deviceProvider;
    public Provider<TaskQueue> taskQueueProvider;
    public Provider<FileStore> fileStoreProvider;
    public Provider<ExecutorService> executorProvider;
    public Provider<FileLoader> fileLoaderProvider;
    public Provider<NetworkCache> networkCacheProvider;
    public Provider<ClientCache> clientCacheProvider;

    /**
     * Fields are assigned in dependency order, because each factory captures the provider objects
     * that exist at the moment it is built. Moving a line above one of its inputs would pass a
     * null provider.
     */
    public AppComponent(AppModule appModule, Context context, AppComponentBuilder builder) {
        this.appModule = appModule;
        // InstanceFactory wraps the given object and returns that same object on every get(). It
        // rejects a null argument, so the context must be non-null.
        this.contextProvider = InstanceFactory.create(context);
        this.optionsProvider = new AppModuleOptionsFactory(appModule);
        // DoubleCheck memoizes with thread-safe double-checked locking. Settings is created once
        // per AppComponent, on first get(), not here. Providers without DoubleCheck, such as the
        // options one, call the module on every get() and can return a new object each time.
        this.settingsProvider = DoubleCheck.provider(new SettingsFactory(contextProvider, optionsProvider));
        this.deviceConfigProvider = DoubleCheck.provider(new AppModuleDeviceConfigFactory(appModule));
        this.deviceProvider = new AppModuleDeviceFactory(appModule);
        // A factory with InstanceHolder.INSTANCE has no dependencies and is shared as a stateless
        // singleton. Wrapping it in DoubleCheck still yields one TaskQueue per component.
        this.taskQueueProvider = DoubleCheck.provider(TaskQueueFactory.InstanceHolder.INSTANCE);
        // This provider is not memoized, so each get() builds a new FileStore. The activity-level
        // FileManager holds only the first one it asks for.
        this.fileStoreProvider = new FileStoreFactory(deviceProvider, deviceConfigProvider, taskQueueProvider);
        this.executorProvider = new AppModuleExecutorFactory(appModule);
        this.fileLoaderProvider = DoubleCheck.provider(
                new FileLoaderFactory(deviceProvider, fileStoreProvider, executorProvider));
        this.networkCacheProvider = DoubleCheck.provider(new AppModuleNetworkCacheFactory(appModule));
        this.clientCacheProvider = DoubleCheck.provider(new ClientCacheFactory(networkCacheProvider));
    }

    /**
     * This is the per-activity scope. Memoized providers here live as long as this object, so each
     * activity gets its own screen, presenter, state and the rest. It reads app-level providers
     * through the appComponent field, and those stay shared across activities.
     */
    public static final class ActivitySubcomponentImpl implements ActivityComponent {
        public final ActivitySubcomponentImpl activitySubcomponentImpl = this;
        public final AppComponent appComponent;
        public final ActivityModule activityModule;
        public final ViewModule viewModule;
        public Provider<ContextThemeWrapper> wrapperProvider;
        public Provider<Integer> integerProvider;
        public Provider<Boolean> prefsProvider;
        public Provider<Context> themedContextProvider;
        public Provider<Boolean> enabledProvider;
        public Provider<Boolean> hasFeatureProvider;
        public Provider<Service.Resource> resourceProvider;
        public Provider<Service> serviceProvider;
        public Provider<HttpClient> httpClientProvider;
        public Provider<Mapper> mapperProvider;
        public Provider<Parser> parserProvider;
        public Provider<Screen> screenProvider;
        public Provider<EventBus> eventBusProvider;
        public Provider<Reducer> reducerProvider;
        public Provider<ScreenDelegate> delegateProvider;
        public Provider<Session> sessionProvider;
        public Provider<Storage> storageProvider;
        public Provider<Cursor> cursorProvider;
        public Provider<Database> databaseProvider;
        public Provider<Boolean> debugProvider;
        public Provider<Boolean> analyticsProvider;
        public Provider<Interactor> interactorProvider;
        public Provider<Handler> handlerProvider;
        public Provider<DataSource> dataSourceProvider;
        public Provider<Source> sourceProvider;
        public Provider<Callback> callbackProvider;
        public Provider<Adapter> adapterProvider;
        public Provider<List<? extends Item>> itemsProvider;
        public Provider<Converter> converterProvider;
        public Provider<Navigator> navigatorProvider;
        public Provider<State> stateProvider;
        public Provider<Controller> controllerProvider;
        public Provider<Boolean> premiumProvider;
        public Provider<Boolean> trialProvider;
        public Provider<Boolean> offlineProvider;
        public Provider<Selector> selectorProvider;
        public Provider<Refresher> refresherProvider;
        public Provider<Paginator> paginatorProvider;
        public Provider<ViewState> viewStateProvider;
        public Provider<Map<String, ? extends Formatter>> mapProvider;
        public Provider<Formatter> formatterProvider;
        public Provider<Sorter> sorterProvider;
        public Provider<Boolean> scrollProvider;
        public Provider<Toolbar> toolbarProvider;
        public Provider<Theme> themeProvider;
        public Provider<Style> styleProvider;
        public Provider<Presenter> presenterProvider;
        public Provider<Navigation> navigationProvider;
        public Provider<Form> formProvider;
        public Provider<Logger> logProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Picker> pickerProvider;
        public Provider<Scanner> scannerProvider;
        public Provider<Media> mediaProvider;
        public Provider<Float> scaleProvider;
        public Provider<Animator> animatorProvider;
        public Provider<Timer> timerProvider;
        public Provider<Layout> layoutProvider;
        public Provider<Gateway> gatewayProvider;
        public Provider<Banner> bannerProvider;
        public Provider<Reporter> reporterProvider;
        public Provider<Crypto> cryptoProvider;
        public Provider<ViewDelegate> viewProvider;
        public Provider<Supplier> supplierProvider;
        public Provider<UseCase> useCaseProvider;
        public Provider<Router> routerProvider;
        public Provider<Observer> observerProvider;
        public Provider<ScreenResources> resourcesProvider;
        public Provider<Connector> connectorProvider;
        public Provider<Binding> bindingProvider;
        public Provider<EventHandler> eventHandlerProvider;
        public Provider<Boolean> backgroundProvider;
        public Provider<CacheStore> cacheStoreProvider;
        public Provider<Message> messageProvider;
        public Provider<Notifier> notifierProvider;
        public Provider<Validator> validatorProvider;
        public Provider<Exporter> exporterProvider;
        public Provider<Link> urlProvider;
        public Provider<Tokenizer> tokenizerProvider;
        public Provider<Key> keyProvider;
        public Provider<FileManager> fileProvider;
        public Provider<RenderScript> renderScriptProvider;
        public Provider<Clock> clockProvider;
        public Provider<Boolean> locationProvider;

        /**
         * The wrapper, integer and view delegate are bound as fixed instances, so none of them may
         * be null. The builder parameter is not used in this constructor.
         */
        public ActivitySubcomponentImpl(AppComponent appComponent, ActivityModule activityModule,
                ContextThemeWrapper wrapper, Integer integer, ViewModule viewModule, ViewDelegate viewDelegate,
                AppComponentBuilder builder) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            this.viewModule = viewModule;
            this.wrapperProvider = InstanceFactory.create(wrapper);
            this.integerProvider = InstanceFactory.create(integer);
            this.prefsProvider = new ActivityModulePrefsFactory(activityModule);
            // A themed context is made once per activity from the wrapper, the integer and the
            // prefs flag. The prefs flag is read on each get() of its provider, but only the first
            // get() here matters.
            this.themedContextProvider = DoubleCheck.provider(
                    new ThemedContextFactory(wrapperProvider, integerProvider, prefsProvider));
            this.enabledProvider = new ActivityModuleEnabledFactory(activityModule);
            this.hasFeatureProvider = new ActivityModuleHasFeatureFactory(activityModule);
            this.resourceProvider = new ActivityModuleServiceResourceFactory(activityModule);
            this.serviceProvider = DoubleCheck.provider(new ServiceFactory(hasFeatureProvider, resourceProvider));
            this.httpClientProvider = DoubleCheck.provider(
                    new HttpClientFactory(enabledProvider, serviceProvider, appComponent.clientCacheProvider));
            this.mapperProvider = DoubleCheck.provider(MapperFactory.InstanceHolder.INSTANCE);
            this.parserProvider = new ActivityModuleParserFactory(activityModule);
            this.screenProvider = DoubleCheck.provider(
                    new ScreenFactory(themedContextProvider, httpClientProvider, mapperProvider, parserProvider));
            this.eventBusProvider = new ActivityModuleEventBusFactory(activityModule);
            this.reducerProvider = DoubleCheck.provider(new ReducerFactory(eventBusProvider));
            // This is a placeholder for the screen delegate. It is handed to the controller and
            // style factories before its real provider exists, which breaks the cycle from the
            // delegate through the presenter back to them.
            this.delegateProvider = new DelegateFactory<>();
            this.sessionProvider = new ActivityModuleSessionFactory(activityModule);
            this.storageProvider = new ActivityModuleStorageFactory(activityModule);
            this.cursorProvider = new ActivityModuleCursorFactory(activityModule);
            this.databaseProvider = new ActivityModuleDatabaseFactory(activityModule);
            this.debugProvider = new ActivityModuleDebugFactory(activityModule);
            this.analyticsProvider = new ActivityModuleAnalyticsFactory(activityModule);
            // Settings is the app-wide singleton. Debug and analytics flags are read from the
            // module whenever the interactor is first built.
            this.interactorProvider = DoubleCheck.provider(
                    new InteractorFactory(appComponent.settingsProvider, debugProvider, analyticsProvider));
            this.handlerProvider = DoubleCheck.provider(
                    new HandlerFactory(storageProvider, cursorProvider, databaseProvider, interactorProvider));
            this.dataSourceProvider = DoubleCheck.provider(
                    new DataSourceFactory(DataSourceConfigFactory.InstanceHolder.INSTANCE, handlerProvider));
            this.sourceProvider = DoubleCheck.provider(new SourceFactory(eventBusProvider));
            this.callbackProvider = new ActivityModuleCallbackFactory(activityModule);
            this.adapterProvider = new ActivityModuleAdapterFactory(activityModule);
            this.itemsProvider = new ActivityModuleItemsFactory(activityModule);
            this.converterProvider = DoubleCheck.provider(new ConverterFactory(itemsProvider));
            this.navigatorProvider = DoubleCheck.provider(
                    new NavigatorFactory(sourceProvider, callbackProvider, adapterProvider, converterProvider));
            this.stateProvider = DoubleCheck.provider(StateFactory.InstanceHolder.INSTANCE);
            // The controller holds the delegate placeholder. Resolving the controller before the
            // delegate is bound at the end of the constructor would throw.
            this.controllerProvider = DoubleCheck.provider(
                    new ControllerFactory(
                            delegateProvider,
                            sessionProvider,
                            dataSourceProvider,
                            navigatorProvider,
                            stateProvider));
            this.premiumProvider = new ActivityModulePremiumFactory(activityModule);
            this.trialProvider = new ActivityModuleTrialFactory(activityModule);
            this.offlineProvider = new ActivityModuleOfflineFactory(activityModule);
            this.selectorProvider = DoubleCheck.provider(
                    new SelectorFactory(
                            databaseProvider,
                            storageProvider,
                            interactorProvider,
                            premiumProvider,
                            trialProvider,
                            offlineProvider));
            this.refresherProvider = DoubleCheck.provider(new RefresherFactory(selectorProvider));
            this.paginatorProvider = DoubleCheck.provider(new PaginatorFactory(offlineProvider));
            this.viewStateProvider = DoubleCheck.provider(
                    new ViewStateFactory(
                            reducerProvider,
                            controllerProvider,
                            converterProvider,
                            refresherProvider,
                            paginatorProvider));
            this.mapProvider = new ActivityModuleFormatMapFactory(activityModule);
            this.formatterProvider = new ActivityModuleFormatterFactory(activityModule);
            this.sorterProvider = DoubleCheck.provider(new SorterFactory(mapProvider, formatterProvider));
            this.scrollProvider = new ActivityModuleScrollFactory(activityModule);
            this.toolbarProvider = DoubleCheck.provider(
                    new ToolbarFactory(viewStateProvider, sorterProvider, eventBusProvider, scrollProvider));
            this.themeProvider = DoubleCheck.provider(ThemeFactory.InstanceHolder.INSTANCE);
            // The style provider likewise captures the delegate placeholder, and every consumer of
            // style (navigation, media, observer) therefore depends on the cycle having been
            // closed.
            this.styleProvider = DoubleCheck.provider(new StyleFactory(themeProvider, delegateProvider));
            // This is a placeholder for the presenter, which depends on most of the providers
            // below, while several of them depend on the presenter in turn. It is bound at the end
            // of the constructor.
            this.presenterProvider = new DelegateFactory<>();
            this.navigationProvider = DoubleCheck.provider(
                    new NavigationFactory(
                            viewStateProvider,
                            screenProvider,
                            styleProvider,
                            themeProvider,
                            presenterProvider,
                            stateProvider));
            this.formProvider = DoubleCheck.provider(new FormFactory(viewStateProvider));
            this.logProvider = new ActivityModuleLoggerFactory(activityModule);
            this.schedulerProvider = DoubleCheck.provider(
                    new SchedulerFactory(logProvider, appComponent.executorProvider));
            this.pickerProvider = DoubleCheck.provider(
                    new PickerFactory(viewStateProvider, eventBusProvider, schedulerProvider, stateProvider));
            this.scannerProvider = DoubleCheck.provider(
                    new ScannerFactory(viewStateProvider, eventBusProvider, schedulerProvider, stateProvider));
            this.mediaProvider = DoubleCheck.provider(
                    new MediaFactory(viewStateProvider, styleProvider, themeProvider, presenterProvider));
            this.scaleProvider = new ActivityModuleScaleFactory(activityModule);
            this.animatorProvider = DoubleCheck.provider(
                    new AnimatorFactory(
                            viewStateProvider,
                            screenProvider,
                            presenterProvider,
                            themeProvider,
                            scaleProvider));
            this.timerProvider = DoubleCheck.provider(TimerFactory.InstanceHolder.INSTANCE);
            this.layoutProvider = DoubleCheck.provider(
                    new LayoutFactory(
                            viewStateProvider,
                            screenProvider,
                            presenterProvider,
                            themeProvider,
                            selectorProvider,
                            timerProvider));
            this.gatewayProvider = DoubleCheck.provider(new GatewayFactory(formatterProvider));
            this.bannerProvider = DoubleCheck.provider(
                    new BannerFactory(
                            viewStateProvider,
                            screenProvider,
                            httpClientProvider,
                            gatewayProvider,
                            selectorProvider,
                            storageProvider,
                            dataSourceProvider,
                            themeProvider,
                            themedContextProvider));
            this.reporterProvider = new ActivityModuleReporterFactory(activityModule);
            this.cryptoProvider = DoubleCheck.provider(CryptoFactory.InstanceHolder.INSTANCE);
            this.viewProvider = InstanceFactory.create(viewDelegate);
            this.supplierProvider = DoubleCheck.provider(SupplierFactory.InstanceHolder.INSTANCE);
            this.useCaseProvider = DoubleCheck.provider(
                    new UseCaseFactory(
                            viewProvider,
                            databaseProvider,
                            stateProvider,
                            storageProvider,
                            supplierProvider));
            this.routerProvider = DoubleCheck.provider(new RouterFactory(stateProvider, useCaseProvider));
            this.observerProvider = DoubleCheck.provider(
                    new ObserverFactory(
                            viewStateProvider,
                            screenProvider,
                            presenterProvider,
                            reporterProvider,
                            cryptoProvider,
                            selectorProvider,
                            interactorProvider,
                            styleProvider,
                            themeProvider,
                            storageProvider,
                            dataSourceProvider,
                            stateProvider,
                            routerProvider));
            this.resourcesProvider = new ActivityModuleScreenResourcesFactory(activityModule);
            // The connector, binding and cache store are not memoized, so every get() produces a
            // new instance. The presenter is memoized and therefore keeps just the one it receives
            // first.
            this.connectorProvider = new ConnectorFactory(
                    viewStateProvider,
                    resourcesProvider,
                    callbackProvider,
                    adapterProvider,
                    converterProvider);
            this.bindingProvider = new BindingFactory(viewStateProvider, timerProvider);
            // The event handler is memoized and shared by the cache store and the exporter, so
            // both see the same instance within an activity.
            this.eventHandlerProvider = DoubleCheck.provider(new EventHandlerFactory(stateProvider, useCaseProvider));
            this.backgroundProvider = new ActivityModuleBackgroundFactory(activityModule);
            this.cacheStoreProvider = new CacheStoreFactory(
                    viewStateProvider,
                    storageProvider,
                    formatterProvider,
                    eventHandlerProvider,
                    stateProvider,
                    backgroundProvider);
            this.messageProvider = DoubleCheck.provider(
                    new MessageFactory(viewStateProvider, sorterProvider, routerProvider, stateProvider));
            this.notifierProvider = DoubleCheck.provider(
                    new NotifierFactory(viewStateProvider, sorterProvider, routerProvider, stateProvider));
            this.validatorProvider = DoubleCheck.provider(ValidatorFactory.InstanceHolder.INSTANCE);
            this.exporterProvider = DoubleCheck.provider(
                    new ExporterFactory(viewStateProvider, eventHandlerProvider, databaseProvider, validatorProvider));
            // The presenter and the delegate take part in dependency cycles, so they are bound last.
            DelegateFactory.setDelegate(presenterProvider, DoubleCheck.provider(
                    new PresenterFactory(
                            mapperProvider,
                            toolbarProvider,
                            navigationProvider,
                            formProvider,
                            pickerProvider,
                            scannerProvider,
                            mediaProvider,
                            animatorProvider,
                            layoutProvider,
                            bannerProvider,
                            observerProvider,
                            connectorProvider,
                            bindingProvider,
                            cacheStoreProvider,
                            messageProvider,
                            notifierProvider,
                            exporterProvider,
                            converterProvider,
                            timerProvider)));
            // The screen delegate depends on the presenter, so the presenter placeholder must
            // already be wired. The controller and style providers captured this placeholder
            // earlier and stay unusable until this line runs.
            DelegateFactory.setDelegate(delegateProvider, DoubleCheck.provider(
                    new ScreenDelegateFactory(screenProvider, presenterProvider)));
            this.urlProvider = DoubleCheck.provider(new LinkFactory(databaseProvider, stateProvider));
            this.tokenizerProvider = DoubleCheck.provider(new TokenizerFactory(validatorProvider));
            this.keyProvider = DoubleCheck.provider(new KeyFactory(reporterProvider, cryptoProvider));
            // The file manager is built once per activity, but from the app-level file store
            // provider, which itself is not memoized.
            this.fileProvider = DoubleCheck.provider(new FileManagerFactory(appComponent.fileStoreProvider));
            // The raw cast hands the wrapper provider to a factory whose parameter type differs;
            // it works because a ContextThemeWrapper is a Context. It is unchecked, so a change to
            // the wrapper's type would surface only when the value is used.
            this.renderScriptProvider = DoubleCheck.provider(new RenderScriptFactory((Provider) wrapperProvider));
            this.clockProvider = DoubleCheck.provider(ClockFactory.InstanceHolder.INSTANCE);
            this.locationProvider = new ActivityModuleLocationFactory(activityModule);
        }

        /**
         * Unlike the other accessors, this reads the module field directly and bypasses
         * storageProvider. A null field fails fast with a NullPointerException that carries the
         * given message, instead of returning null.
         */
        public Storage getStorage() {
            Storage storage = activityModule.storage;
            Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable @Provides method");
            return storage;
        }

        /**
         * This is the first point where the presenter graph is resolved. It is valid only after
         * construction has bound the placeholder, which the constructor guarantees.
         */
        public Presenter getPresenter() {
            return presenterProvider.get();
        }

        public Key getKey() {
            return keyProvider.get();
        }

        public DataSource getDataSource() {
            return dataSourceProvider.get();
        }
    }

    /**
     * This is the per-screen scope, nested inside one activity. Providers created here are
     * memoized per screen, while the ones read from activitySubcomponentImpl are shared by all
     * screens of that activity.
     */
    public static final class ScreenSubcomponentImpl implements ScreenComponent {
        public final ActivitySubcomponentImpl activitySubcomponentImpl;
        public Provider<Decorator> decoratorProvider;
        public Provider<ScreenView> screenViewProvider;
        public Provider<ScreenInput> inputProvider;
        public Provider<Actions> actionsProvider;
        public Provider<PrimaryCommand> primaryCommandProvider;
        public Provider<SecondaryCommand> secondaryCommandProvider;
        public Provider<CommandSelector> commandSelectorProvider;
        public Provider<InputCommand> inputCommandProvider;
        public Provider<ScreenMemory> screenMemoryProvider;
        public Provider<StateSaver> stateSaverProvider;

        /**
         * The input is bound as a fixed instance, so it must be non-null. The appComponent and
         * builder parameters are not used in this constructor.
         */
        public ScreenSubcomponentImpl(AppComponent appComponent, ActivitySubcomponentImpl activitySubcomponentImpl,
                ScreenInput input, AppComponentBuilder builder) {
            this.activitySubcomponentImpl = activitySubcomponentImpl;
            this.decoratorProvider = DoubleCheck.provider(DecoratorFactory.InstanceHolder.INSTANCE);
            // Same raw cast as for the RenderScript factory. Every screen view in this activity
            // gets the single wrapper instance passed to the activity subcomponent, not a
            // per-screen context.
            this.screenViewProvider = DoubleCheck.provider(
                    new ScreenViewFactory((Provider) activitySubcomponentImpl.wrapperProvider, decoratorProvider));
            this.inputProvider = InstanceFactory.create(input);
            this.actionsProvider = DoubleCheck.provider(
                    new ActionsFactory(
                            inputProvider,
                            activitySubcomponentImpl.callbackProvider,
                            activitySubcomponentImpl.adapterProvider,
                            activitySubcomponentImpl.converterProvider));
            // Both commands depend on the activity's presenter placeholder, which has already been
            // bound because the activity subcomponent finished its constructor first.
            this.primaryCommandProvider = DoubleCheck.provider(
                    new PrimaryCommandFactory(inputProvider, activitySubcomponentImpl.presenterProvider));
            this.secondaryCommandProvider = DoubleCheck.provider(
                    new SecondaryCommandFactory(inputProvider, activitySubcomponentImpl.presenterProvider));
            // The selector gets both commands and the activity's location flag. Both command
            // providers are passed in, so choosing between them is left to the selector.
            this.commandSelectorProvider = DoubleCheck.provider(
                    new CommandSelectorFactory(
                            activitySubcomponentImpl.locationProvider,
                            primaryCommandProvider,
                            secondaryCommandProvider));
            this.inputCommandProvider = DoubleCheck.provider(new InputCommandFactory(inputProvider));
            this.screenMemoryProvider = DoubleCheck.provider(ScreenMemoryFactory.InstanceHolder.INSTANCE);
            // The state saver combines the activity-scoped state and background flag with
            // screen-scoped memory. Saved data therefore refers to state shared by every screen of
            // the activity.
            this.stateSaverProvider = DoubleCheck.provider(
                    new StateSaverFactory(
                            activitySubcomponentImpl.stateProvider,
                            activitySubcomponentImpl.backgroundProvider,
                            screenMemoryProvider));
        }

        /**
         * This returns the activity-scoped state, so two screens of the same activity get the
         * identical object.
         */
        public State state() {
            return activitySubcomponentImpl.stateProvider.get();
        }

        public StateSaver stateSaver() {
            return stateSaverProvider.get();
        }

        public ScreenView screenView() {
            return screenViewProvider.get();
        }

        public Decorator decorator() {
            return decoratorProvider.get();
        }
    }
}
