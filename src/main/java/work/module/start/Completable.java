/*
 * One-method callback that LaunchBgView calls when its zoom animation ends.
 */
package work.module.start;

interface Completable
{
	void onComplete();
}
