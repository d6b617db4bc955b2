/*
 * Hosts the app's single screen and drives its fragment manager by hand. Its lifecycle callbacks
 * forward to the fragment manager and to a separate LifecycleRegistry, in a fixed order. On create
 * it adds the menu fragment, restores the last mode screen from preferences, applies a stored
 * language and wires touch and insets listeners; on stop it writes the mode index back. Mode
 * screens are built lazily by index and swapped into mode_container. flipToFragment and flipBack
 * animate between fragments around the root view's centre, which RootView supplies through
 * mainLayoutHelper. It also keeps a per-launch countdown in preferences, a cached derived id and a
 * state dump.
 */
package org.mivavan.randomapp.activity;

import org.mivavan.randomapp.R;

import A.o_2;

import app.lotto.LottoResultFragment;

import app.prefs.AppPrefs;
import app.prefs.LanguageFragment;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.ContextAvailableListenerLambda;
import androidx.activity.SavedStateProviderLambda;
import androidx.activity.contextaware.ContextAwareHelper;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.NoteStateNotSavedLambda;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.loader.app.LoaderManagerImpl;

import app.lotto.AnimationStateListener;

import app.ui.ScreenSizer;

import app.ui2.ModeFragment;

import app.ui.card.CardModeFragment;

import app.coins.loader.CoinFragment;

import app.randomizer.screens.SavedListsFragment;

import menu.MenuFragment;
import menu.TouchListener;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Intrinsics;

import app.anim.PivotScaleAnimation;

import api.ApiClientHolder;

import integer.IntegerFragment;

import insets.InsetsListener;

import state.ViewStateFactory;

import androidx.core.view.ViewCompat;

import dice.DiceModeFragment;

import feedback.FeedbackFragment;

public class RandomActivity extends ComponentActivity {
    public String appVersionName;
    public final o_2 fragmentController;
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * Starts true and is cleared by onStart and set again by dispatchStop, so dump reports
     * mStopped=true before the first start.
     */
    public boolean stopped;
    public int sdkVersion;
    public String osVersion;
    public String deviceModel;
    public int versionCode;
    public String label;
    /**
     * Cached result of getUuid, shared by all instances; filled on the first call and reused
     * after.
     */
    public static String uuid;
    /**
     * Replaced on every RootView measure pass by one whose leftPadding and rightPadding hold the
     * root's width and height; both flip methods read their pivot from it.
     */
    public ScreenSizer mainLayoutHelper;
    /**
     * Set by RootView.onMeasure only while it is still null.
     */
    public Bitmap backgroundBitmap;
    public LottoResultFragment lottoFragment;
    public CardModeFragment cardFragment;
    public IntegerFragment integerFragment;
    public DiceModeFragment diceFragment;
    public CoinFragment coinFragment;
    public SavedListsFragment savedListsFragment;
    public LanguageFragment settingsFragment;
    public FeedbackFragment feedbackFragment;
    /**
     * Index of the shown mode screen: 0 to 7, or any other value, which shows the coin screen. It
     * is written to preferences under "fragment" on stop and read back on create.
     */
    public int fragmentIndex;
    /**
     * Holds only the most recently built transaction; each add builds a fresh one.
     */
    public BackStackRecord fragmentTransaction;
    /**
     * When true, back runs flipBack instead of the default back handling.
     */
    public boolean interceptBack;
    /**
     * Set by flipToFragment; flipBack animates this fragment's rootView, so a flipBack needs an
     * earlier flipToFragment.
     */
    public ModeFragment bottomFragment;
    public ModeFragment topFragment;
    /**
     * Guards the one-time fragment state dispatch in onStart.
     */
    public boolean created;

    /**
     * Kotlin Lazy built in the constructor and read through getViewState.
     */
    public final Object lazyViewState;
    public boolean resumed;
    /**
     * Set by flipToFragment when a flip starts and cleared by flipBack.
     */
    public boolean animating;

    /**
     * Registers the saved-state provider, the configuration and new-intent listeners and the
     * context callback, and builds the lazy view state, all before any lifecycle callback runs.
     */
    public RandomActivity() {
        this.fragmentController = new o_2(16, new FragmentHostCallback(this));
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.stopped = true;
        this.mSavedStateRegistryController.mRegistry.registerSavedStateProvider("android:support:lifecycle", new SavedStateProviderLambda(1, this));
        this.addOnConfigurationChangedListener(new NoteStateNotSavedLambda(this, 0));
        NoteStateNotSavedLambda listener = new NoteStateNotSavedLambda(this, 1);
        this.mOnNewIntentListeners.add(listener);
        ContextAvailableListenerLambda callback = new ContextAvailableListenerLambda(this, 1);
        ContextAwareHelper contextHelper = this.mContextAwareHelper;
        // If a context is already attached the callback runs at once; it is added to the listener
        // list either way.
        if (contextHelper.mContext != null) {
            callback.onContextAvailable();
        }
        contextHelper.mListeners.add(callback);
        interceptBack = false;
        // The mode is fixed to SYNCHRONIZED (ordinal 0), so the first case builds the lazy; the
        // other cases cover the remaining modes.
        LazyThreadSafetyMode lockMode = LazyThreadSafetyMode.SYNCHRONIZED;
        ViewStateFactory initializer = new ViewStateFactory(0);
        Intrinsics.checkNotNullParameter(lockMode, "mode");
        int modeIndex = lockMode.ordinal();
        Object lazy;
        switch(modeIndex) {
            case 0:
                lazy = LazyKt.lazy(initializer);
                break;
            default:
                switch(modeIndex) {
                    case 1:
                        lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
                        break;
                    case 2:
                        lazy = new UnsafeLazyImpl(initializer);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }

        this.lazyViewState = lazy;
        this.animating = false;
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null;
     * otherwise it reports whether that network is connected.
     */
    public final boolean isNetworkConnected() {
        Object systemService = getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
        return null != networkInfo && networkInfo.isConnected();
    }

    public final ApiClientHolder getViewState() {
        // The first call runs ViewStateFactory's initializer; the cast throws ClassCastException
        // if the value is not an ApiClientHolder.
        return (ApiClientHolder) ((Lazy) lazyViewState).getValue();
    }

    /**
     * Runs super.onCreate, then ON_CREATE on the local registry, then moves fragments to 1. Across
     * the callbacks, the values passed to dispatchStateChange rise from create (1) through start
     * (4, then 5) to resume (7), and fall on pause (5) and stop (4).
     */
    public final void dispatchCreate(Bundle bundle) {
        super.onCreate(bundle);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        FragmentManager fragmentManager = host.mFragmentManager;
        // The same three flags are cleared before each upward dispatch: create, first start, start
        // and post-resume.
        fragmentManager.mStateSaved = false;
        fragmentManager.mStopped = false;
        fragmentManager.mNonConfig.mIsStateSaved = false;
        fragmentManager.dispatchStateChange(1);
    }

    /**
     * Fragment lifecycles are lowered to CREATED first. Then the fragment manager is marked
     * stopped and state-saved and moved to 4, and only after that does the local registry get
     * ON_STOP.
     */
    public final void dispatchStop() {
        super.onStop();
        stopped = true;

        // repeat until no fragment lifecycle is lowered any further
        do {
        } while(markState(((FragmentHostCallback) this.fragmentController.b).mFragmentManager, Lifecycle.State.CREATED));

        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        FragmentManager fragmentManager = host.mFragmentManager;
        fragmentManager.mStopped = true;
        fragmentManager.mNonConfig.mIsStateSaved = true;
        fragmentManager.dispatchStateChange(4);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * Seeds the countdown. The resource string must be an integer, or parseInt throws
     * NumberFormatException. The value is committed, then read back through AppPrefs.
     */
    public final int loadNagCounter() {
        String nagSetting = this.getResources().getString(R.string.nag_counter);
        int nagCount = Integer.parseInt(nagSetting);
        AppPrefs.editor(this).putInt("nagCounter", nagCount).commit();
        return AppPrefs.nagCounter(this);
    }

    /**
     * The rating panel was answered: the shown screen, disabled while the panel showed, works
     * again.
     */
    public final void onNagAnswered() {
        // Only the first child of mode_container, where replaceFragment puts the mode screen, is
        // re-enabled.
        ModeFragment.setViewTreeEnabled(((ViewGroup) this.findViewById(R.id.mode_container)).getChildAt(0), true, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.fragmentController.noteStateNotSaved();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        if (this.interceptBack) {
            this.flipBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come first, because it runs super.onCreate before the layout and fragment
        // transactions below.
        this.dispatchCreate(bundle);
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.osVersion = System.getProperty("os.version");
        this.deviceModel = Build.MODEL;

        // If the package is not found, versionCode stays 0 and appVersionName stays null.
        try {
            this.versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            this.appVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Counts down once per launch. A stored 0 reloads the resource value, and any value other
        // than -1 is stored one lower. With a resource value of 3: launch 1 reads 0, reloads 3 and
        // stores 2; launches 2 and 3 store 1 and 0; launch 4 reads 0 and stores 2 again. A
        // resource value of 0 leads to -1, which then stays.
        int count = AppPrefs.nagCounter(this);
        if (count == 0) {
            count = this.loadNagCounter();
        }

        if (count != -1) {
            AppPrefs.editor(this).putInt("nagCounter", count - 1).commit();
        }

        this.setContentView(R.layout.activity_random);
        // This ScreenSizer has no size set; RootView.onMeasure replaces it with one that carries
        // the measured width and height.
        ScreenSizer mainLayoutHelper = new ScreenSizer();
        mainLayoutHelper.activity = this;
        mainLayoutHelper.rootLayout = (FrameLayout) this.findViewById(R.id.root_view);
        mainLayoutHelper.configureLayout();
        this.mainLayoutHelper = mainLayoutHelper;
        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        // MenuFragment goes into menu_container in its own transaction, apart from the mode
        // screen.
        this.fragmentTransaction = new BackStackRecord(host.mFragmentManager);
        MenuFragment menuFragment = new MenuFragment();
        this.fragmentTransaction.doAddOp(R.id.menu_container, menuFragment, null, 1);
        this.fragmentTransaction.commitInternal(false);
        // With no saved index the default -1 reaches selectFragment's default branch, so the coin
        // screen shows and fragmentIndex becomes -1.
        this.fragmentIndex = AppPrefs.prefs(this).getInt("fragment", -1);
        this.selectFragment(this.fragmentIndex);
        // A stored language code replaces the default locale and the application resources'
        // configuration; an empty or absent value leaves both unchanged.
        String language = AppPrefs.prefs(this).getString("language", "");
        if (language != null && !language.equals("")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            this.getApplicationContext().getResources().updateConfiguration(config, null);
        }

        // Only views in the tree at this point get a listener.
        this.setTouchListenersRecursively((FrameLayout) this.findViewById(R.id.root_view));
        FrameLayout viewToRotate = (FrameLayout) this.findViewById(R.id.root_view);
        InsetsListener insetsListener = new InsetsListener();
        Field viewCompatField = ViewCompat.a;
        ViewCompat.Api21Impl.setOnApplyWindowInsetsListener(viewToRotate, insetsListener);
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        // The fragment manager's inflater factory gets the first try at each view; a null result
        // falls back to the activity's own handling.
        View v = host.mFragmentManager.mLayoutInflaterFactory.onCreateView(parent, name, context, attrs);
        return v == null ? super.onCreateView(parent, name, context, attrs) : v;
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs before the fragments are destroyed, and the local registry gets
        // ON_DESTROY last.
        super.onDestroy();
        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        host.mFragmentManager.dispatchDestroy();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Only feature id 6, Window.FEATURE_CONTEXT_MENU, is passed on to the fragment manager,
        // and only when super did not handle the item.
        return super.onMenuItemSelected(featureId, item) ? true : (featureId == 6 ? ((FragmentHostCallback) this.fragmentController.b).mFragmentManager.dispatchContextItemSelected() : false);
    }

    @Override
    public final void onPause() {
        // Fragments drop to 5 before the local registry gets ON_PAUSE, the reverse of
        // onPostResume.
        super.onPause();
        this.resumed = false;
        ((FragmentHostCallback) this.fragmentController.b).mFragmentManager.dispatchStateChange(5);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The local registry reaches ON_RESUME before fragments move to 7.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        FragmentManager fragmentManager = host.mFragmentManager;
        fragmentManager.mStateSaved = false;
        fragmentManager.mStopped = false;
        fragmentManager.mNonConfig.mIsStateSaved = false;
        fragmentManager.dispatchStateChange(7);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.fragmentController.noteStateNotSaved();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        this.fragmentController.noteStateNotSaved();
        // Pending fragment transactions run here; fragments move to 7 only in onPostResume.
        super.onResume();
        this.resumed = true;
        ((FragmentHostCallback) this.fragmentController.b).mFragmentManager.execPendingActions(true);
    }

    @Override
    public final void onStart() {
        this.fragmentController.noteStateNotSaved();
        super.onStart();
        this.stopped = false;
        // On the first start after construction, fragments are moved to 4 before pending
        // transactions run; later starts go straight to the transactions.
        if (!this.created) {
            this.created = true;
            FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
            FragmentManager fragmentManager = host.mFragmentManager;
            fragmentManager.mStateSaved = false;
            fragmentManager.mStopped = false;
            fragmentManager.mNonConfig.mIsStateSaved = false;
            fragmentManager.dispatchStateChange(4);
        }

        ((FragmentHostCallback) this.fragmentController.b).mFragmentManager.execPendingActions(true);
        // ON_START on the local registry comes before the move to 5.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        FragmentHostCallback startedHost = (FragmentHostCallback) this.fragmentController.b;
        FragmentManager startedManager = startedHost.mFragmentManager;
        startedManager.mStateSaved = false;
        startedManager.mStopped = false;
        startedManager.mNonConfig.mIsStateSaved = false;
        startedManager.dispatchStateChange(5);
    }

    @Override
    public final void onStateNotSaved() {
        this.fragmentController.noteStateNotSaved();
    }

    @Override
    public final void onStop() {
        // The index is committed before dispatchStop, so the next onCreate restores this mode
        // screen.
        int index = this.fragmentIndex;
        AppPrefs.editor(this).putInt("fragment", index).commit();
        this.dispatchStop();
    }

    public final void flipBack() {
        // leftPadding and rightPadding hold the root's width and height, so the flip turns about
        // the root's centre: a 1080×1920 root gives a pivot of (540, 960).
        float pivotX = this.mainLayoutHelper.leftPadding / 2.0F;
        float pivotY = this.mainLayoutHelper.rightPadding / 2.0F;
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        AnimationStateListener listener = new AnimationStateListener(1, this);
        // Runs from 0 to 90 over 250 ms on an accelerating curve. fillAfter keeps the end state
        // after it finishes, and AnimationStateListener receives its events.
        Animation anim = new PivotScaleAnimation(0.0F, 90.0F, pivotX, pivotY);
        anim.setDuration(250);
        anim.setFillAfter(true);
        anim.setInterpolator(interpolator);
        anim.setAnimationListener(listener);
        this.animating = false;
        // Throws NullPointerException unless flipToFragment has set bottomFragment.
        this.bottomFragment.rootView.startAnimation(anim);
    }

    /**
     * Each screen is created on first selection and reused after that. Ids 0 to 7 map to the eight
     * screens. Any other id, such as the -1 default, shows the same coin screen as 4, and the id
     * itself is still stored in fragmentIndex.
     */
    public final void selectFragment(int id) {
        switch(id) {
            case 0:
                if (this.lottoFragment == null) {
                    this.lottoFragment = new LottoResultFragment();
                }

                this.replaceFragment(this.lottoFragment);
                break;
            case 1:
                if (this.cardFragment == null) {
                    this.cardFragment = new CardModeFragment();
                }

                this.replaceFragment(this.cardFragment);
                break;
            case 2:
                if (this.integerFragment == null) {
                    this.integerFragment = new IntegerFragment();
                }

                this.replaceFragment(this.integerFragment);
                break;
            case 3:
                if (this.diceFragment == null) {
                    this.diceFragment = new DiceModeFragment();
                }

                this.replaceFragment(this.diceFragment);
                break;
            case 4:
                if (this.coinFragment == null) {
                    this.coinFragment = new CoinFragment();
                }

                this.replaceFragment(this.coinFragment);
                break;
            case 5:
                if (this.savedListsFragment == null) {
                    this.savedListsFragment = new SavedListsFragment();
                }

                this.replaceFragment(this.savedListsFragment);
                break;
            case 6:
                if (this.settingsFragment == null) {
                    this.settingsFragment = new LanguageFragment();
                }

                this.replaceFragment(this.settingsFragment);
                break;
            case 7:
                if (this.feedbackFragment == null) {
                    this.feedbackFragment = new FeedbackFragment();
                }

                this.replaceFragment(this.feedbackFragment);
                break;
            default:
                if (this.coinFragment == null) {
                    this.coinFragment = new CoinFragment();
                }

                this.replaceFragment(this.coinFragment);
        }

        this.fragmentIndex = id;
    }

    /**
     * Builds a fresh transaction for each call, targeting mode_container, and commits it at once;
     * the field keeps only the latest transaction.
     */
    public final void replaceFragment(ModeFragment fragment) {
        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        this.fragmentTransaction = new BackStackRecord(host.mFragmentManager);
        this.fragmentTransaction.doAddOp(R.id.mode_container, fragment, null, 2);
        this.fragmentTransaction.commitInternal(false);
    }

    /**
     * Records font as bottomFragment and top as topFragment for later use, sets animating, and
     * turns back's modeView with the same 250 ms animation as flipBack, pivoted on the root's
     * centre.
     */
    public final void flipToFragment(ModeFragment font, ModeFragment back, ModeFragment top) {
        float pivotX = this.mainLayoutHelper.leftPadding / 2.0F;
        float pivotY = this.mainLayoutHelper.rightPadding / 2.0F;
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        AnimationStateListener listener = new AnimationStateListener(1, this);
        Animation anim = new PivotScaleAnimation(0.0F, 90.0F, pivotX, pivotY);
        anim.setDuration(250);
        anim.setFillAfter(true);
        anim.setInterpolator(interpolator);
        anim.setAnimationListener(listener);
        this.topFragment = top;
        this.bottomFragment = font;
        this.animating = true;
        back.modeView.startAnimation(anim);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        // Same as the four-argument overload, but with no parent view.
        View v = host.mFragmentManager.mLayoutInflaterFactory.onCreateView(null, name, context, attrs);
        return v == null ? super.onCreateView(name, context, attrs) : v;
    }

    /**
     * Walks the subtree depth first: each view except an EditText gets a new TouchListener, and
     * every ViewGroup's children are visited in index order.
     */
    public final void setTouchListenersRecursively(View v) {
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new TouchListener(2, this));
        }

        if (v instanceof ViewGroup) {
            int it = 0;

            for(int i = ((ViewGroup) v).getChildCount(); it < i; ++it) {
                View child = ((ViewGroup) v).getChildAt(it);
                this.setTouchListenersRecursively(child);
            }
        }

    }

    // Derives the id by hashing the decoded seed one hundred times.
    public static String getUuid() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Computed only while the cache is empty; later calls return the stored string.
        if (uuid == null) {
            byte[] data = "YjI3ZmViMjktMTBlMi00NmQzLThlOTktMDQ3ZWY3MGY3NDRi".getBytes();
            uuid = new String(Base64.decode(data, 0));

            // Each round hashes the current string with SHA-1 and turns the digest into a
            // name-based UUID, whose text feeds the next round. The seed is fixed, so the result
            // is the same on every run.
            for(int i = 0; i < 100; ++i) {
                String text = uuid;
                MessageDigest msdDigest = MessageDigest.getInstance("SHA-1");
                byte[] textBytes = text.getBytes("UTF-8");
                msdDigest.update(textBytes, 0, text.length());
                byte[] sha1hash = msdDigest.digest();
                uuid = UUID.nameUUIDFromBytes(sha1hash).toString();
            }
        }

        return uuid;
    }

    // Lowers every started fragment (and nested fragment) lifecycle to the given state.
    public static boolean markState(FragmentManager manager, Lifecycle.State state) {
        // Returns whether any registry was set. Child fragment managers are visited first, and
        // only for fragments whose host has an activity.
        boolean changed = false;
        Iterator iterator = manager.mFragmentStore.getFragments().iterator();

        while(iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            if (fragment != null) {
                FragmentHostCallback host = fragment.mHost;
                if ((host == null ? null : host.mActivity) != null) {
                    changed |= markState(fragment.getChildFragmentManager(), state);
                }

                FragmentViewLifecycleOwner fr = fragment.mViewLifecycleOwner;
                if (fr != null) {
                    fr.initialize();
                    // Both the view's lifecycle and the fragment's own lifecycle are lowered
                    // independently, and each counts as a change.
                    if (fr.mLifecycleRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                        fragment.mViewLifecycleOwner.mLifecycleRegistry.setCurrentState(state);
                        changed = true;
                    }
                }

                if (fragment.mLifecycleRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.mLifecycleRegistry.setCurrentState(state);
                    changed = true;
                }
            }
        }

        return changed;
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // super.dump runs on every call; the switch then decides whether the local state is added.
        super.dump(prefix, fd, writer, args);
        options: {
            if (args != null && args.length != 0) {
                String str = args[0];
                // Cases are the arguments' hash codes, and each still checks equals, so a
                // colliding argument gets the full dump. --translation, --contentcapture and
                // --autofill return early from SDK 31, 29 and 26; --dump-dumpable and
                // --list-dumpables return early from 33. Any other first argument, or none, prints
                // everything, as does --autofill on SDK 25.
                switch(str.hashCode()) {
                    case -645125871:
                        if (str.equals("--translation") && Build.VERSION.SDK_INT >= 31) {
                            return;
                        }
                        break options;
                    case 100470631:
                        if (!str.equals("--dump-dumpable")) {
                            break options;
                        }
                        break;
                    case 472614934:
                        if (!str.equals("--list-dumpables")) {
                            break options;
                        }
                        break;
                    case 1159329357:
                        if (str.equals("--contentcapture") && Build.VERSION.SDK_INT >= 29) {
                            return;
                        }
                        break options;
                    case 1455016274:
                        if (str.equals("--autofill") && Build.VERSION.SDK_INT >= 26) {
                            return;
                        }
                        break options;
                    default:
                        break options;
                }

                if (Build.VERSION.SDK_INT >= 33) {
                    return;
                }
            }
        }

        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        // The identity hash tells this instance apart in the output.
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        String innerPrefix = prefix + "  ";
        writer.print(innerPrefix);
        writer.print("mCreated=");
        writer.print(this.created);
        writer.print(" mResumed=");
        writer.print(this.resumed);
        writer.print(" mStopped=");
        writer.print(this.stopped);
        // Loader state is dumped only when the activity has an application.
        if (this.getApplication() != null) {
            new LoaderManagerImpl(this, getViewModelStore()).dump(innerPrefix, writer);
        }

        FragmentHostCallback host = (FragmentHostCallback) this.fragmentController.b;
        // The fragment manager's dump uses the outer prefix, not the indented one.
        host.mFragmentManager.dump(prefix, fd, writer, args);
    }
}
