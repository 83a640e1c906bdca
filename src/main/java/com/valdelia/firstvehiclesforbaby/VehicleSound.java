/*
 * Builds one entry per vehicle holding its name, image id, category and the id returned when its
 * raw sound is loaded into MainActivity's static pool for that category, and files the entry in
 * that category's static list. Loading happens inside the constructor, so every addSound call with
 * a known category also loads one sound. Categories 1 to 8 pick, in the same order in both
 * methods, the air, farm, military, emergency, boat, car, motor and construction pools and lists.
 * Those static pools and lists must exist before the first addSound call.
 */
package com.valdelia.firstvehiclesforbaby;

import android.content.Context;

//Contains the sound ID for each sound that is loaded
public class VehicleSound {
	
	/**
	 * Set from the caller's name; together with category it decides which load call, if any, the
	 * constructor makes.
	 */
	public String vehicleName;
	/**
	 * Id returned by the category pool's load call for this vehicle's raw resource; stays at the
	 * int default 0 when category is outside 1 to 8 or no name test in its chain holds.
	 */
	int streamId;
	/**
	 * Drives two choices with the same numbering: the pool the constructor loads into and, in
	 * addSound, the list the entry joins.
	 */
	int category;
	/**
	 * Taken from addSound's itempos argument and stored as given.
	 */
	int imageId;
	
	/**
	 * Stores the three values before branching, because every test below reads the category and
	 * vehicleName fields; moving the assignments after the chain would leave streamId at 0 for
	 * every entry. The category then picks one chain, and each test in it fetches its string
	 * resource from context afresh, so a name late in a long chain costs one lookup per earlier
	 * test.
	 */
	public VehicleSound(String name, int imageId, int cat, Context context) {
		vehicleName = name;
		this.imageId = imageId;
		category = cat;
		// Air chain, ten names, all loading into airSoundPool. Only the chain for the entry's own
		// category is tested, so a category-1 entry whose name belongs to another chain, such as
		// the crop duster, loads nothing.
		if (category == 1) {
			// The first test that holds wins and the rest are skipped; when none holds, the
			// constructor ends with no load and streamId still 0.
			if (vehicleName == context.getResources().getString(R.string.propellerplane)) {
				// Priority 1 is passed for every sound in every chain, so no vehicle is ranked
				// above another by this argument.
				streamId = MainActivity.airSoundPool.load(context, R.raw.propeller_plane, 1);
			} else if (vehicleName == context.getResources().getString(R.string.helicopter)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.helicopter, 1);
			} else if (vehicleName == context.getResources().getString(R.string.biplane)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.biplane, 1);
			} else if (vehicleName == context.getResources().getString(R.string.seaplane)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.seaplane, 1);
			} else if (vehicleName == context.getResources().getString(R.string.hotairballoon)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.hot_air_balloon, 1);
			} else if (vehicleName == context.getResources().getString(R.string.jetairliner)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.jet_airliner, 1);
			} else if (vehicleName == context.getResources().getString(R.string.blimp)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.blimp, 1);
			} else if (vehicleName == context.getResources().getString(R.string.privatejet)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.private_jet, 1);
			} else if (vehicleName == context.getResources().getString(R.string.cargoplane)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.cargo_plane, 1);
			} else if (vehicleName == context.getResources().getString(R.string.jumbojet)) {
				streamId = MainActivity.airSoundPool.load(context, R.raw.jumbo_jet, 1);
			}
		} else if (category == 2) {
			// Farm chain, twelve names into farmSoundPool. It also holds the crop duster, so that
			// aircraft's sound loads only for category 2.
			if (vehicleName == context.getResources().getString(R.string.tractor)) {
				// Every test follows one pattern where only the R.string id on the left and the
				// R.raw id on the right change, so adding a vehicle means one new else-if pair in
				// its category's chain and an addSound call with that category for it.
				streamId = MainActivity.farmSoundPool.load(context, R.raw.tractor, 1);
			} else if (vehicleName == context.getResources().getString(R.string.trailer)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.trailer, 1);
			} else if (vehicleName == context.getResources().getString(R.string.baler)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.baler, 1);
			} else if (vehicleName == context.getResources().getString(R.string.tractorloader)) {
				// String and raw names differ beyond underscores here: R.string.tractorloader
				// pairs with R.raw.tractor_with_loader, and the planter entry below follows the
				// same pattern, so each pairing is written out by hand.
				streamId = MainActivity.farmSoundPool.load(context, R.raw.tractor_with_loader, 1);
			} else if (vehicleName == context.getResources().getString(R.string.plow)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.plow, 1);
			} else if (vehicleName == context.getResources().getString(R.string.tractorplanter)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.tractor_with_planter, 1);
			} else if (vehicleName == context.getResources().getString(R.string.spreader)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.spreader, 1);
			} else if (vehicleName == context.getResources().getString(R.string.sprayer)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.sprayer, 1);
			} else if (vehicleName == context.getResources().getString(R.string.forageharvester)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.forage_harvester, 1);
			} else if (vehicleName == context.getResources().getString(R.string.combineharvester)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.combine_harvester, 1);
			} else if (vehicleName == context.getResources().getString(R.string.sugarcaneharvester)) {
				streamId = MainActivity.farmSoundPool.load(context, R.raw.sugar_cane_harvester, 1);
			} else if (vehicleName == context.getResources().getString(R.string.cropduster)) {
				// Last farm test; a category-2 name that fails it falls out of the chain without
				// loading.
				streamId = MainActivity.farmSoundPool.load(context, R.raw.crop_duster, 1);
			}				
		} else if (category == 3) {
			// Military chain, eight names into militarySoundPool, covering ground, air and sea
			// entries as well as the satellite, space rocket and spacecraft.
			if (vehicleName == context.getResources().getString(R.string.jetfighter)) {
				streamId = MainActivity.militarySoundPool.load(context, R.raw.jet_fighter, 1);
			} else if (vehicleName == context.getResources().getString(R.string.humvee)) {
				streamId = MainActivity.militarySoundPool.load(context, R.raw.humvee, 1);
			} else if (vehicleName == context.getResources().getString(R.string.heavylifthelicopter)) {
				streamId = MainActivity.militarySoundPool.load(context, R.raw.heavy_lift_helicopter, 1);
			} else if (vehicleName == context.getResources().getString(R.string.tank)) {
				streamId = MainActivity.militarySoundPool.load(context, R.raw.tank, 1);
			} else if (vehicleName == context.getResources().getString(R.string.warship)) {
				streamId = MainActivity.militarySoundPool.load(context, R.raw.warship, 1);
			} else if (vehicleName == context.getResources().getString(R.string.satellite)) {
				streamId = MainActivity.militarySoundPool.load(context, R.raw.satellite, 1);
			} else if (vehicleName == context.getResources().getString(R.string.spacerocket)) {
				// R.string.spacerocket loads R.raw.rocket; the raw resource name is not built from
				// the string name, so renaming either side needs this line changed.
				streamId = MainActivity.militarySoundPool.load(context, R.raw.rocket, 1);
			} else if (vehicleName == context.getResources().getString(R.string.spacecraft)) {
				streamId = MainActivity.militarySoundPool.load(context, R.raw.spacecraft, 1);
			}
		} else if (category == 4) {
			// Emergency chain, ten names into emergencySoundPool; the air ambulance and police
			// helicopter live here, so they load only when category is 4 and not in the air chain.
			if (vehicleName == context.getResources().getString(R.string.firetruck)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.fire_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.policecar)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.police_car, 1);
			} else if (vehicleName == context.getResources().getString(R.string.ambulance)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.ambulance, 1);
			} else if (vehicleName == context.getResources().getString(R.string.laddertruck)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.ladder_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.policevehicle)) {
				// R.string.policevehicle pairs with R.raw.police_utility, another pairing whose
				// names do not line up.
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.police_utility, 1);
			} else if (vehicleName == context.getResources().getString(R.string.brushtruck)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.brush_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.airambulance)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.air_ambulance, 1);
			} else if (vehicleName == context.getResources().getString(R.string.policemotorcycle)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.police_motorcycle, 1);
			} else if (vehicleName == context.getResources().getString(R.string.policehelicopter)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.police_helicopter, 1);
			} else if (vehicleName == context.getResources().getString(R.string.towtruck)) {
				streamId = MainActivity.emergencySoundPool.load(context, R.raw.tow_truck, 1);
			}
		} else if (category == 5) {
			// Boat chain, twelve names into boatSoundPool, from canoe to container ship; the
			// powerboat is not here but in the motor chain under category 7.
			if (vehicleName == context.getResources().getString(R.string.sailboat)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.sailboat, 1);
			} else if (vehicleName == context.getResources().getString(R.string.canoe)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.canoe, 1);
			} else if (vehicleName == context.getResources().getString(R.string.yacht)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.yacht, 1);
			} else if (vehicleName == context.getResources().getString(R.string.ferry)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.ferry, 1);
			} else if (vehicleName == context.getResources().getString(R.string.riverboat)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.riverboat, 1);
			} else if (vehicleName == context.getResources().getString(R.string.tugboat)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.tugboat, 1);
			} else if (vehicleName == context.getResources().getString(R.string.speedboat)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.speedboat, 1);
			} else if (vehicleName == context.getResources().getString(R.string.hydrofoil)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.hydrofoil, 1);
			} else if (vehicleName == context.getResources().getString(R.string.submarine)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.submarine, 1);
			} else if (vehicleName == context.getResources().getString(R.string.sailingship)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.sailing_ship, 1);
			} else if (vehicleName == context.getResources().getString(R.string.cruiseship)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.cruise_ship, 1);
			} else if (vehicleName == context.getResources().getString(R.string.containership)) {
				streamId = MainActivity.boatSoundPool.load(context, R.raw.container_ship, 1);
			}
		} else if (category == 6) {
			// Car chain into carSoundPool, the longest at eighteen names, mixing road vehicles
			// with the streetcar, high-speed train and bike; the tractor trailer at its end is
			// reached only after seventeen failed tests, each fetching its own string.
			if (vehicleName == context.getResources().getString(R.string.car)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.car, 1);
			} else if (vehicleName == context.getResources().getString(R.string.suv)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.suv, 1);
			} else if (vehicleName == context.getResources().getString(R.string.minivan)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.minivan, 1);
			} else if (vehicleName == context.getResources().getString(R.string.pickuptruck)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.pickup_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.van)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.van, 1);
			} else if (vehicleName == context.getResources().getString(R.string.citybus)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.city_bus, 1);
			} else if (vehicleName == context.getResources().getString(R.string.schoolbus)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.school_bus, 1);
			} else if (vehicleName == context.getResources().getString(R.string.taxi)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.taxi, 1);
			} else if (vehicleName == context.getResources().getString(R.string.streetcar)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.streetcar, 1);
			} else if (vehicleName == context.getResources().getString(R.string.highspeedtrain)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.high_speed_train, 1);
			} else if (vehicleName == context.getResources().getString(R.string.bike)) {
				// R.string.bike pairs with R.raw.bicycle.
				streamId = MainActivity.carSoundPool.load(context, R.raw.bicycle, 1);
			} else if (vehicleName == context.getResources().getString(R.string.motorcycle)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.motorcycle, 1);
			} else if (vehicleName == context.getResources().getString(R.string.scooter)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.scooter, 1);
			} else if (vehicleName == context.getResources().getString(R.string.limousine)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.limousine, 1);
			} else if (vehicleName == context.getResources().getString(R.string.sportcar)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.sport_car, 1);
			} else if (vehicleName == context.getResources().getString(R.string.garbagetruck)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.garbage_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.mailtruck)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.mail_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.tractortrailer)) {
				streamId = MainActivity.carSoundPool.load(context, R.raw.tractor_trailer, 1);
			}
		} else if (category == 7) {
			// Motor chain, eleven names into motorSoundPool, spanning race cars, motorbikes, the
			// snowmobile, monster truck and powerboat.
			if (vehicleName == context.getResources().getString(R.string.nascar)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.nascar, 1);
			} else if (vehicleName == context.getResources().getString(R.string.rallycar)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.rally_car, 1);
			} else if (vehicleName == context.getResources().getString(R.string.dragster)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.dragster, 1);
			} else if (vehicleName == context.getResources().getString(R.string.formulacar)) {
				// R.string.formulacar pairs with R.raw.formula_car; most pairings differ only by
				// underscores like this one.
				streamId = MainActivity.motorSoundPool.load(context, R.raw.formula_car, 1);
			} else if (vehicleName == context.getResources().getString(R.string.dirtbike)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.dirt_bike, 1);
			} else if (vehicleName == context.getResources().getString(R.string.gokart)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.gokart, 1);
			} else if (vehicleName == context.getResources().getString(R.string.jetski)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.jet_ski, 1);
			} else if (vehicleName == context.getResources().getString(R.string.superbike)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.superbike, 1);
			} else if (vehicleName == context.getResources().getString(R.string.snowmobile)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.snowmobile, 1);
			} else if (vehicleName == context.getResources().getString(R.string.monstertruck)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.monster_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.powerboat)) {
				streamId = MainActivity.motorSoundPool.load(context, R.raw.powerboat, 1);
			}
		} else if (category == 8) {
			// Construction chain, thirteen names into constructionSoundPool. It is the last
			// branch, so a category of 0, a negative one or 9 and above skips every chain and
			// leaves streamId at 0.
			if (vehicleName == context.getResources().getString(R.string.bulldozer)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.bulldozer, 1);
			} else if (vehicleName == context.getResources().getString(R.string.excavator)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.excavator, 1);
			} else if (vehicleName == context.getResources().getString(R.string.loader)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.loader, 1);
			} else if (vehicleName == context.getResources().getString(R.string.backhoe)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.backhoe, 1);
			} else if (vehicleName == context.getResources().getString(R.string.trencher)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.trencher, 1);
			} else if (vehicleName == context.getResources().getString(R.string.crane)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.crane, 1);
			} else if (vehicleName == context.getResources().getString(R.string.mobilecrane)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.mobile_crane, 1);
			} else if (vehicleName == context.getResources().getString(R.string.concretemixer)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.concrete_mixer, 1);
			} else if (vehicleName == context.getResources().getString(R.string.dumptruck)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.dump_truck, 1);
			} else if (vehicleName == context.getResources().getString(R.string.asphaltpaver)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.asphalt_paver, 1);
			} else if (vehicleName == context.getResources().getString(R.string.roadroller)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.road_roller, 1);
			} else if (vehicleName == context.getResources().getString(R.string.forklift)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.forklift, 1);
			} else if (vehicleName == context.getResources().getString(R.string.waterwagon)) {
				streamId = MainActivity.constructionSoundPool.load(context, R.raw.water_wagon, 1);
			}
		}
	}
	
	//Add sound to ArrayList
	public static void addSound(String name, int itempos, int cat, Context context) {
		// Worked case: addSound(name, id, 5, context) builds a VehicleSound, whose constructor
		// loads into boatSoundPool if a boat test holds, then appends it to boatVehicles. Lists
		// keep call order, and two calls with the same name add two entries and load the sound
		// twice. For cat outside 1 to 8 no entry is built, so nothing loads and no list changes.
		if (cat == 1) {
			// The same cat is passed to the constructor, so the list an entry joins and the pool
			// its sound loads into always share one category number.
			MainActivity.airVehicles.add(new VehicleSound(name, itempos, cat, context));
		} else if (cat == 2) {
			MainActivity.farmVehicles.add(new VehicleSound(name, itempos, cat, context));
		} else if (cat == 3) {
			MainActivity.militaryVehicles.add(new VehicleSound(name, itempos, cat, context));
		} else if (cat == 4) {
			MainActivity.emergencyVehicles.add(new VehicleSound(name, itempos, cat, context));
		} else if (cat == 5) {
			MainActivity.boatVehicles.add(new VehicleSound(name, itempos, cat, context));
		} else if (cat == 6) {
			MainActivity.carVehicles.add(new VehicleSound(name, itempos, cat, context));
		} else if (cat == 7) {
			MainActivity.motorVehicles.add(new VehicleSound(name, itempos, cat, context));
		} else if (cat == 8) {
			// A construction entry joins constructionVehicles only after its constructor has
			// finished, so the list never holds an entry whose load has not been attempted.
			MainActivity.constructionVehicles.add(new VehicleSound(name, itempos, cat, context));
		}
	}

}
