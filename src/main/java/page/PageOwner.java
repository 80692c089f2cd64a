package page;

/**
 * A page (BaseActivity or BaseFragment) that a presenter (com.velrovo.ebocode.base.ContextRefHolder)
 * is bound to with bindPage; the presenter reaches it again through getPage.
 */
public interface PageOwner {
}
