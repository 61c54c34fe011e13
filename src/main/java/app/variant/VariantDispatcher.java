/*
 * One object implements many unrelated callback and validator interfaces, and most methods hand
 * their argument straight to a static helper, casting it to the type that helper takes. The only
 * state is the immutable variant number, and only the two isValid overloads read it, to pick which
 * helper to call. Every other method behaves the same whatever the variant. No call order is
 * needed beyond construction.
 */
package app.variant;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.primitives.Ints;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.telvolor.dailynews.business.database.NewsHistoryStore.PlayHistoryDao;
import com.telvolor.dailynews.business.search.SearchFragment;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.JsonParser;
import com.yandex.div.internal.parser.JsonParserKt;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.div2.ArrayVariable;
import com.yandex.div2.BoolVariableTemplate;
import com.yandex.div2.ColorVariableTemplate;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionArrayInsertValue;
import com.yandex.div2.DivActionArrayRemoveValueTemplate;
import com.yandex.div2.DivActionFocusElementTemplate;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;

import java.util.List;

public final class VariantDispatcher implements util.Consumer,
                                                Bundleable.Creator,
                                                LibraryVersionComponent.VersionExtractor,
                                                Continuation,
                                                SuccessContinuation,
                                                PlayHistoryDao,
                                                INativeTokenGeneratorListener,
                                                HeightCalculatorFactory,
                                                HistogramFilter,
                                                ListValidator,
                                                ValueValidator

{
    // Selects which validator the isValid overloads delegate to
    public final int variant;

    /**
     * The variant is fixed for the object's lifetime, so a given instance always validates with
     * the same helper; any number not listed in a switch gets that overload's default branch.
     */
    public VariantDispatcher(int variant) {
        this.variant = variant;
    }
    @Override
    public void onResult(long result) {
        SearchFragment.handleResult(result);
    }

    /**
     * The argument must be a PlaybackHolder.ResourceHolder, or the cast throws ClassCastException
     * before anything is released.
     */
    @Override
    public void accept(Object obj) {
        PlaybackHolder.ResourceHolder resourceHolder = (PlaybackHolder.ResourceHolder)obj;
        resourceHolder.resource.release();
    }

    @Override
    public String extract(Object o) {
        // The argument must be a Context for this cast to succeed.
        return FirebaseCommonRegistrar.d((Context)o);
    }

    /**
     * Rebuilds a selection entry from two keys, formed from 0 and 1 written in radix 36. The
     * nested bundle supplies the config, and the optional int array picks the constructor.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int[] intArray;
        Bundle configBundle = bundle.getBundle(Integer.toString(0, 36));
        // fails fast when the nested bundle is missing
        configBundle.getClass();
        // The creator's result is cast to SerializedConfig, so a creator returning another type
        // fails here.
        SerializedConfig serializedConfig = (SerializedConfig)SerializedConfig.creator.fromBundle(configBundle);
        // With no int array stored, the one-argument entry is built. With an array such as {2, 5},
        // Ints.a converts it first and the two-argument constructor is used.
        return (intArray = bundle.getIntArray(Integer.toString(1, 36))) == null ?
                new selection.SelectionSet.Entry(serializedConfig) :
                new selection.SelectionSet.Entry(serializedConfig, Ints.a(intArray));
    }

    @Override
    public ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(
            ViewGroup viewGroup,
            HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn,
            HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        // A new calculator is created on each call, so no state is shared between tab layouts.
        return new MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
    }

    @Override
    public boolean isValid(Object obj) {
        // Example: variant 16 casts obj to Long, so passing a String throws ClassCastException.
        // Variant 22 is absent here, so it takes the default branch with a String cast.
        switch (this.variant) {
            case 12:
                return JsonParserKt.b(obj);
            case 13:
                return ArrayVariable.b((String) obj);
            case 14:
                return BoolVariableTemplate.b((String) obj);
            case 15:
                return ColorVariableTemplate.a((String) obj);
            case 16:
                return DivAbsoluteEdgeInsets.d((Long) obj);
            case 17:
                return DivAbsoluteEdgeInsets.g((Long) obj);
            case 18:
                return DivAbsoluteEdgeInsetsTemplate.e((Long) obj);
            case 19:
                return DivAbsoluteEdgeInsetsTemplate.a((Long) obj);
            case 20:
                return DivAccessibility.c((String) obj);
            case 21:
                return DivAccessibilityTemplate.f((String) obj);
            case 23:
                return DivActionArrayInsertValue.a((String) obj);
            case 24:
                return DivActionArrayRemoveValueTemplate.b((String) obj);
            case 25:
                return DivActionFocusElementTemplate.a((String) obj);
        }
        // Reached for any variant not listed above, including those the List overload handles,
        // such as 11, 22, 27 and 28.
        return DivActionTemplate.a((String) obj);
    }

    @Override
    public void onReady(String string) {
        InMemoryTokenStorage.a(string);
    }

    @Override
    public boolean report(String string) {
        return HistogramFilter.Companion.b(string);
    }

    @Override
    public Task then(Object obj) {
        // The argument must be a ConfigContainer, and the helper's Task is returned unchanged to
        // the continuation chain.
        return FirebaseRemoteConfig.c((ConfigContainer)obj);
    }

    @Override
    public boolean isValid(List list) {
        // Only 11, 22, 27 and 28 have their own branch. Any other variant, including 12 to 25 used
        // by the Object overload, goes to DivAnimationTemplate.a.
        switch (this.variant) {
            case 11:
                return JsonParser.b(list);
            case 22:
                return DivAction.a(list);
            case 27:
                return DivActionTemplate.MenuItemTemplate.d(list);
            case 28:
                return DivAnimation.a(list);
        }
        return DivAnimationTemplate.a(list);
    }

    @Override
    public Object then(Task task) {
        // The completed task is handed to the messaging helper, whose result becomes this
        // continuation's value.
        return FcmBroadcastProcessor.c(task);
    }

}
