package Fish.Npc;

/**
 * Swims like Npc6 with the npc8 frames; as big as the hero at size 3, so it eats the hero at size
 * 2 and stuns it at size 3.
 */
public class Npc8 extends Npc6 {

	@Override
	public int getNpcID() {
		return 3;
	}
}
