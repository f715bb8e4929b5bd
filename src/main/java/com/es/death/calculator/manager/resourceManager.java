/*
 * Holds, in one eagerly created singleton, what the scenes share: the activity and its vertex
 * buffer manager, textures and fonts, the banner and text field that GameActivity places, the game
 * scene once set, and six word lists. loadResources must run before any scene is built, because
 * scene constructors read these fields and sceneManager reaches the engine through activity; until
 * then they are null. The lists are split on commas, so no entry can contain a comma.
 */
package com.es.death.calculator.manager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.EditText;

import com.es.death.calculator.GameActivity;
import com.es.death.calculator.scenes.gameScene;
import com.mopub.mobileads.MoPubView;

import java.io.IOException;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class resourceManager
{
	/**
	 * Created when the class loads, so getInstance never returns null, but the fields stay null
	 * until loadResources and GameActivity.onSetContentView fill them.
	 */
	private static final resourceManager INSTANCE = new resourceManager();

	/**
	 * Set by loadResources; sceneManager reaches the engine through it, and menuScene reaches
	 * string resources and finish() through it.
	 */
	public GameActivity activity;
	public VertexBufferObjectManager vbo;
	public ITextureRegion background2Txte, galleryTxte, shareTxte, saveTxte;
	public Font houseAdsFont, houseAdsFont2, menuFont;
	/**
	 * This and edText are created and laid out by GameActivity.onSetContentView, not here; the
	 * test expects the banner hidden on the game screen and shown again on the menu.
	 */
	public MoPubView moPubView;
	public EditText edText;
	/**
	 * Null until setGameScene is called.
	 */
	public gameScene game;

	// The rolling texts of the game screen; its timer reads entries 1 to 48.
	public String[] nameString = ("Ann,John,Mary,Peter,Anna,Lucas,Emma,Oliver,Sofia,Leo,Mia,Jack,Lily,Noah,Grace,Sam,Chloe,"
			+ "Max,Ruby,Adam,Ella,Tom,Zoe,Ben,Alice,Dan,Kate,Paul,Rose,Mark,Eva,Luke,Ivy,Carl,Nora,Hugo,Lucy,Owen,"
			+ "Jade,Ryan,Amy,Eric,Iris,Finn,Maya,Joel,Clara,Ivan,Sara").split(",");
	/**
	 * Like nameString, each list has 49 entries, indices 0 to 48. The test reads all five rolling
	 * lists at one shared index, so adding or removing an entry in one list shifts its pairing
	 * with the others.
	 */
	public String[] surname = ("Smith,Brown,Jones,Miller,Davis,Wilson,Moore,Taylor,Clark,Hall,Lewis,Young,King,Wright,"
			+ "Scott,Green,Baker,Adams,Hill,Nelson,Carter,Mitchell,Turner,Parker,Evans,Edwards,Collins,Stewart,Morris,"
			+ "Rogers,Reed,Cook,Morgan,Bell,Murphy,Bailey,Cooper,Howard,Ward,Cox,Gray,James,Watson,Brooks,Kelly,"
			+ "Price,Wood,Ross,Long").split(",");
	public String[] profession_1 = ("the baker,the pilot,the nurse,the farmer,the clown,the judge,the chef,the miner,"
			+ "the diver,the poet,the spy,the tailor,the monk,the pirate,the dentist,the plumber,the singer,the sailor,"
			+ "the boxer,the painter,the banker,the teacher,the jockey,the wizard,the knight,the butcher,the barber,"
			+ "the hunter,the mayor,the actor,the driver,the janitor,the surgeon,the lawyer,the gamer,the thief,"
			+ "the cowboy,the waiter,the writer,the hacker,the drummer,the ninja,the vet,the coach,the clerk,"
			+ "the florist,the mechanic,the juggler,the DJ").split(",");
	public String[] profession_2 = ("a bakery,a cockpit,a hospital,a barn,a circus,a courtroom,a kitchen,a mine,the sea,"
			+ "a library,a casino,a shop,a temple,a ship,a dentist chair,a bathroom,a concert,a harbour,a ring,"
			+ "a gallery,a bank,a classroom,a stable,a tower,a castle,a market,a salon,a forest,a town hall,a theatre,"
			+ "a taxi,a basement,an elevator,a courthouse,a cyber cafe,a prison,a desert,a restaurant,an office,"
			+ "a garage,a studio,a dojo,a zoo,a stadium,a post office,a garden,a workshop,a tent,a nightclub").split(",");
	public String[] destined_1 = ("a piano fell,a cat sneezed,the floor was wet,a bee got angry,the cake exploded,"
			+ "a shark was hungry,the ladder broke,of too much coffee,of a banana peel,a goose attacked,of a bad joke,"
			+ "the lift fell,of a lost bet,a duck was evil,the wifi died,of laughing,a coconut fell,a dog ran off,"
			+ "of a spicy taco,the roof fell in,a horse kicked,of a paper cut,the boss yelled,a clown waved,"
			+ "of a cold pizza,a bear woke up,the brakes failed,of a selfie,the bridge fell,a llama spat,of boredom,"
			+ "a ghost said boo,of old age,the fridge fell,a monkey threw it,of a fish bone,the stairs moved,"
			+ "a bull charged,of bad luck,the toaster sparked,a meteor hit,of a tight tie,the chair broke,a wasp stung,"
			+ "of cheap sushi,the alarm failed,a crab pinched,of a sneeze,a tree fell").split(",");
	/**
	 * Matches destined_1 index for index in Spanish; the Spanish-locale test expects the fifth
	 * rolling text to come from this list.
	 */
	public String[] destined_2 = ("cayó un piano,un gato estornudó,el suelo estaba mojado,una abeja se enfadó,"
			+ "la tarta explotó,un tiburón tenía hambre,la escalera se rompió,bebió mucho café,pisó una cáscara,"
			+ "un ganso atacó,contó un mal chiste,cayó el ascensor,perdió una apuesta,un pato era malvado,"
			+ "se cayó el wifi,rió demasiado,cayó un coco,un perro huyó,comió un taco picante,se cayó el techo,"
			+ "un caballo pateó,se cortó con un papel,el jefe gritó,un payaso saludó,comió pizza fría,un oso despertó,"
			+ "fallaron los frenos,se hizo un selfie,cayó el puente,una llama escupió,se aburrió,un fantasma dijo bu,"
			+ "era muy viejo,cayó la nevera,un mono lo lanzó,una espina de pez,la escalera se movió,un toro embistió,"
			+ "tuvo mala suerte,la tostadora ardió,cayó un meteorito,la corbata apretaba,se rompió la silla,"
			+ "picó una avispa,comió sushi barato,falló la alarma,un cangrejo pellizcó,estornudó,cayó un árbol").split(",");

	public static resourceManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Must run before anything reads vbo, the textures or the fonts, and each call replaces them
	 * with new objects; menuFont is the font of the menu's Play label.
	 */
	public void loadResources(GameActivity activity) throws IOException
	{
		this.activity = activity;
		vbo = activity.getEngine().getVertexBufferObjectManager();
		background2Txte = new TextureRegion(activity, "gfx/background2.png");
		galleryTxte = new TextureRegion(activity, "gfx/gallery.png");
		shareTxte = new TextureRegion(activity, "gfx/share.png");
		saveTxte = new TextureRegion(activity, "gfx/save.png");
		houseAdsFont = new Font(Typeface.DEFAULT_BOLD, 36, Color.WHITE);
		houseAdsFont2 = new Font(Typeface.DEFAULT, 30, Color.YELLOW);
		menuFont = new Font(Typeface.DEFAULT_BOLD, 28, Color.WHITE);
	}

	public void setGameScene(gameScene game)
	{
		this.game = game;
	}
}
