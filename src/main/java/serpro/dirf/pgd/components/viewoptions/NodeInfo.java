/*
 * Mutable holder that pairs an EViewOption with a visibility flag and an integer level. Its
 * toString returns the option's description, so any component that displays objects through
 * toString shows that text.
 */
package serpro.dirf.pgd.components.viewoptions;

public class NodeInfo {

    private EViewOption viewOption;
    private boolean visible;
    private Integer level;
    public NodeInfo(EViewOption viewOption, Integer level, boolean visible) {
        this.viewOption = viewOption;
        this.visible = visible;
        this.level = level;
    }
    
    /**
     * Shorthand constructor that fixes the level at 0.
     */
    public NodeInfo(EViewOption viewOption, boolean visible) {
        this.viewOption = viewOption;
        this.visible = visible;
        this.level = 0;
    }

    public EViewOption getViewOption() {
        return viewOption;
    }

    public void setViewOption(EViewOption viewOption) {
        this.viewOption = viewOption;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
    
    @Override
    public String toString() {
        // Throws NullPointerException when viewOption is null, which either constructor or
        // setViewOption can leave in place.
        return this.viewOption.getDescription();
    }
    
}
