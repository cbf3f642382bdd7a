/*
 * A dependency component that stores providers in fields named after screen views. The first
 * constructor builds the root graph from a ComponentConfig and a Context. The second builds a
 * child graph from a parent screen, a ParentComponent and a Div2View. Each constructor assigns its
 * fields in dependency order, because later factories read earlier fields back through casts to
 * x9.a_2.
 */
package app.ui3;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.premium.RewardIdentifier;
import app.ui4.Div2View;

import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.packview.PackImageFrameLayout;
import com.calnebex.core.components.font.AppFontButton;
import com.calnebex.core.components.font.AppFontTextView;

import components.ComponentConfig;
import components.SwitchingProvider;

import modules.DefaultBindings;

import providers.Component;
import providers.PairFactory;
import providers.ParentComponent;
import providers.SingleFactory;
import providers.TripleFactory;

import util.ViewHelpers;

import w9.b_2;
import w9.c_2;

/**
 * The library members of PackEditorScreen (a generated component reusing the binding's fields for
 * providers), moved out of the build unchanged.
 */
public final class PackEditorScreenForeign implements Component {
    /**
     * Every field is typed Object and holds something different in each constructor, e.g.
     * headerLayout holds the config in the root form but the parent screen in the child form.
     */
    public final Object bottomLayout;
    public Object contentLayout;
    public Object deleteButton;
    public Object editButton;
    public final Object headerLayout;
    public Object listLayout;
    public Object nameEditText;
    public Object packImage;
    public Object playButton;
    public Object playableButton;
    public Object saveButton;
    public Object cancelButton;
    public Object titleText;

    // In this form the fields hold providers rather than views.
    public PackEditorScreen(ComponentConfig config, Context context) {
        // This is a self-reference; headerLayout keeps the config that the switching providers
        // below are built from.
        this.bottomLayout = this;
        this.headerLayout = config;
        // The context, wrapped by c_2.a, is kept in listLayout and also passed to playButton's
        // PairFactory.
        c_2 contextFactory = c_2.a(context);
        this.listLayout = contextFactory;
        // Each SwitchingProvider takes the config and an index, and this constructor uses each
        // index from 0 to 4 exactly once.
        SwitchingProvider contentProvider = new SwitchingProvider(config, 4);
        this.contentLayout = contentProvider;
        this.playButton = b_2.a(new PairFactory(contextFactory, contentProvider, 1));
        this.deleteButton = b_2.a(new SwitchingProvider(config, 3));
        // editButton keeps the bare SwitchingProvider, while deleteButton holds the result of
        // b_2.a.
        this.editButton = new SwitchingProvider(config, 2);
        // The wrapped DefaultBindings.PROVIDER is shared: it is kept in cancelButton and passed as
        // the third argument of saveFactory.
        x9.a_2 defaultProvider = b_2.a(DefaultBindings.PROVIDER);
        this.cancelButton = defaultProvider;
        // These casts read editButton and deleteButton, so both must be assigned above this point
        // or null is passed on.
        x9.a_2 editProvider = (x9.a_2) this.editButton;
        x9.a_2 deleteProvider = (x9.a_2) this.deleteButton;
        // saveFactory is stored unwrapped in saveButton and is also passed to packImage's factory,
        // so both refer to the same instance.
        TripleFactory saveFactory = new TripleFactory(editProvider, deleteProvider, defaultProvider, 5);
        this.saveButton = saveFactory;
        SwitchingProvider titleProvider = new SwitchingProvider(config, 1);
        this.titleText = titleProvider;
        // This needs saveFactory and titleProvider, so it must come after both.
        this.packImage = b_2.a(new TripleFactory(editProvider, saveFactory, titleProvider, 4));
        x9.a_2 playableProvider = b_2.a(new SwitchingProvider(config, 0));
        this.playableButton = playableProvider;
        // This is built from playableProvider, so it must stay after it.
        this.nameEditText = b_2.a(new SingleFactory(playableProvider, 3));
    }

    /**
     * The child form draws its inputs from the ParentComponent's fields and from this view, not
     * from a config.
     */
    public PackEditorScreen(PackEditorScreen parent, ParentComponent component, Div2View divView) {
        // This is a self-reference; headerLayout keeps the parent screen and bottomLayout keeps
        // the component.
        this.listLayout = this;
        this.headerLayout = parent;
        this.bottomLayout = component;
        // helperProvider is kept in contentLayout and passed to playButton along with the
        // component's baseFactory.
        x9.a_2 helperProvider = b_2.a(ViewHelpers.PROVIDER);
        this.contentLayout = helperProvider;
        this.playButton = b_2.a(new PairFactory(component.baseFactory, helperProvider, 9));
        c_2 viewFactory = c_2.a(divView);
        this.deleteButton = viewFactory;
        // Unlike the factories below, this one takes the local viewFactory rather than reading the
        // field back.
        this.editButton = b_2.a(new TripleFactory(viewFactory, component.viewComponent, component.viewProvider, 9));
        // cancelButton, saveButton and packImage all read deleteButton back, so deleteButton must
        // be set before them.
        this.cancelButton = b_2.a(new PairFactory((x9.a_2) this.deleteButton, component.sharedProvider, 13));
        // Same arguments as cancelButton but case 14, and it gives a separate wrapped provider.
        x9.a_2 saveProvider = b_2.a(new PairFactory((x9.a_2) this.deleteButton, component.sharedProvider, 14));
        this.saveButton = saveProvider;
        // This depends on cancelButton and saveProvider, so it must follow both.
        this.titleText = b_2.a(new TripleFactory(component.bindingComponent, (x9.a_2) this.cancelButton, saveProvider, 3));
        this.packImage = b_2.a(new SingleFactory((x9.a_2) this.deleteButton, 10));
        // The wrapped RewardIdentifier.PROVIDER is kept in playableButton and passed last to
        // nameEditText's factory.
        x9.a_2 rewardProvider = b_2.a(RewardIdentifier.PROVIDER);
        this.playableButton = rewardProvider;
        this.nameEditText = b_2.a(new TripleFactory(component.actionProvider, component.stateComponent, rewardProvider, 10));
    }
}
