/*
 * Callback handed to each phase row view; it receives the selected phase as an ItemBean.
 */
package work.module.homepage;

public interface PhaseSelectListener
{
    void onPhaseSelected(ItemBean phase);
}
