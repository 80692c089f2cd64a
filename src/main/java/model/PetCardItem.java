package model;

/**
 * One pet card row of the pet lists (PetCardAdapter, layout_item_pet_card): the pet's id, name,
 * gender text ("F"/"M"), avatar URL, the card and gender-label backgrounds, and the row state
 * (black = greyed out, selectVisible/selected = the select mark, showCollar = the collar icon,
 * moreText = the action text on the right).
 */
public class PetCardItem {
    public int petId;
    public String name;
    public String genderText;
    public String avatarUrl;
    public int cardBackground;
    public int textBackground;
    public boolean black;
    public boolean selectVisible;
    public boolean selected;
    public boolean showCollar;
    public String moreText;
}
